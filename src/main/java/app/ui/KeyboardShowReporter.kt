/*
 * Builds a show_keyboard analytics event and sends it through a logger, which defaults to the
 * provider's logger, with the current process id by default.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMAnalyticsUtil

object KeyboardShowReporter {
    val defaultLogger by lazy { EventLoggerImpl() }

    fun reportShow(
        enterFrom: String,
        scene: String? = null,
        ifDraft: Boolean? = null,
        processId: String? = IMAnalyticsUtil.getPid(),
        logger: EventLogger = EventLoggerProvider.getLogger(),
    ) {
        logger.trackEvent("show_keyboard", ParamMap4().also {

            it.put("enter_from", enterFrom)
            // Scene is left out when null or empty, while process_id and if_draft are left out
            // only when null.
            if (!scene.isNullOrEmpty()) {
                it.put("scene", scene)
            }
            if (processId != null) {
                it.put("process_id", processId)
            }
            if (ifDraft != null) {
                it.put("if_draft", BooleanParamValues.VALUES.get(ifDraft))
            }
        }
        )
    }
}
