/*
 * Handles a throttled tap on the back button. It detaches the button, closes the current screen,
 * opens the configured destination, logs a click event and then resumes the waiting coroutine.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.service.EcUgBackButtonServiceOfficial
import kotlinx.coroutines.CancellableContinuation

class DebouncedBackButtonClick(
    private val trackingContext: CancellableContinuation<Unit?>,
    private val beforeClick: () -> Unit,
    private val request: BackButtonRequest,
    private val hostActivity: Activity,
    private val service: EcUgBackButtonServiceOfficial,
    private val btmEntity: BtmEntity?,
    private val ecSource: String,
    private val enterMethod: String,
    private val eventParams: Map<String, Any?>,
) : BaseClickListener(700) {

    override fun onThrottledClick(view: View?) {
        view ?: return
        beforeClick()
        val parent = view.parent as? ViewGroup
        val currentActivity = parent?.context?.let { ActivityResolver.findActivity(it) }
        // Built before the view leaves its parent. A blank schema becomes null, and a null entity
        // or null rewrite falls back to the raw schema.
        val schemaWithoutSubstitution =
            request.config.schema?.takeIf { it.isNotBlank() }?.let {
                btmEntity?.applyBtmToSchema(it) ?: it
            }
        parent?.let { view.removeViewFromParent(it) }
        // A resolved activity other than the host is finished, and a null one closes nothing; only
        // the host itself goes through finishActivity.
        if (currentActivity != hostActivity) {
            currentActivity?.finish()
        } else {
            hostActivity.finishActivity()
        }
        // pay_to_mall_type opens through the service and ignores the schema; other types navigate
        // only when the schema is non-blank.
        if (request.config.logicType == "pay_to_mall_type") {
            service.openSchema(
                view.context,
                btmEntity,
                ecSource,
                enterMethod,
            )
        } else if (!schemaWithoutSubstitution.isNullOrBlank()) {
            SmartRouter
                .buildRoute(hostActivity, schemaWithoutSubstitution)
                .open()
        }
        EventLogger.logEvent("tiktokec_button_click", eventParams)
        // Resumes the caller last, only if it is still active.
        trackingContext.resumeIfActive()
    }
}
