/*
 * Forwards popup results to GuideOutPushManager: a shown popup calls it with true unless the
 * layout id is "dm", and an unshown popup stores the filter reason first, then passes false.
 */
package app.ui

import android.content.Context

class PushPanelGuideListener(
    private val context: Context,
    private val config: ExitEventParams
) : PopupResultCallback2 {
    override fun show() {
        if (config.layoutId != "dm") {
            GuideOutPushManager.show(
                context, config, true
            )
        }
    }

    override fun onNotShow(reason: String) {
        val message = "tryShowGuideOutPushPanelDialog.onNotShow($reason)"
        config.filterReason = reason

        GuideOutPushManager.show(
            context, config, false
        )
    }
}
