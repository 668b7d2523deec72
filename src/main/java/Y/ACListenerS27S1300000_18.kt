/*
 * Dispatches pop-up and toast button clicks by kind. Kinds 0 and 1 forward the button, tag,
 * clicked view and pop-up to the holder's optional listener and differ only in holder type. Kind 2
 * logs a toast click when tracking is available, then runs the helper's action.
 */
package Y

import android.view.View

class ACListenerS27S1300000_18(
    var holder: Any?,
    var button: Any?,
    var tag: String,
    var popUp: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) =
        when (kind) {
            0 -> onClick0(view)
            1 -> onClick1(view)
            2 -> onClick2(view)
            else -> Unit
        }

    /**
     * When the holder's listener is null, the click does nothing.
     */
    fun onClick0(view: View) {
        (holder as app.ui.PopUpHolderA).listener?.onPopUpClick(
            button as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButton,
            tag,
            view,
            popUp as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp
        )
    }

    fun onClick1(view: View) {
        (holder as app.ui.PopUpHolderB).listener?.onPopUpClick(
            button as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButton,
            tag,
            view,
            popUp as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp
        )
    }

    fun onClick2(view: View) {
        val helper = holder as app.ui.PdpActionHelper
        val tracker = helper.viewModel.eventTracker
        // Logging happens only when the view model has an event tracker; daInfo is null when the
        // toast content is missing.
        if (tracker != null) {
            val daInfo = (button as com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX).toastContent?.daInfo
            app.ui.EventLogger.logEvent(
                "tiktokec_toast_click",
                kotlin.jvm.internal.AwS114S1100000_5(tracker, daInfo, 55)
            )
        }
        // handleAction runs whether or not the click was logged, with popUp cast to a View.
        helper.handleAction(popUp as android.view.View, tag)
    }
}
