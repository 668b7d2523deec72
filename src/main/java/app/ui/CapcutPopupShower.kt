/*
 * Builds and shows the campaign text sheet for a PopupInfo, matching the shower signature
 * CapcutPopupRequestTask calls with its dismiss callback, the info and a completion function. The
 * sheet gets the title and subtitle, a bound event listener, a PopupDismissHandler and a cancel
 * listener. The listener and the handler share one shown flag. The dialog is shown only when the
 * activity's lifecycle is RESUMED, after a show event is tracked. Otherwise the reason is logged,
 * the controller is dismissed and null is returned.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.capcutpromotion.CapcutPromotionPopupServiceImpl
import com.ss.android.ugc.aweme.capcutpromotion.PopupInfo
import kotlin.jvm.internal.AwS28S1400000_29
import kotlin.jvm.internal.Ref

class CapcutPopupShower(
    val activity: Activity,
    val enterFrom: String?,
    val ownerActivity: Activity,
    val service: CapcutPromotionPopupServiceImpl
) : Function3<Any?, Any?, Any?, Any?> {

    val onDismissed: (() -> Unit)? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val controller = p1 as DismissCallback2
        val config = p2 as PopupInfo
        val callback = p3 as Function0<Unit>

        val enterMethod = config.logPb.enterMethod
        // This mutable box is passed to both the listener and the dismiss handler. The handler
        // reads it to decide whether to defer the completion.
        val shown = Ref.BooleanRef()

        // Listener for popup events
        val listener = AwS28S1400000_29(
            config,
            enterFrom,
            activity,
            shown,
            callback,
            1
        )

        val builder = TextSheetBuilder(activity).apply {
            setTitle2(config.title)
            setMessage(config.subTitle)
        }
        DialogUtils.bind(builder, listener)
        builder.setDismissHandler(PopupDismissHandler(enterFrom, config, shown, ownerActivity, callback, service, onDismissed))
        builder.cancelListener = PopupCancelListener(service)
        val dialog: DialogHolder5<TextSheetBuilder> = TextSheetDialog(builder)

        // Lifecycle check
        val lifecycleOwner = FollowStatusMapper.getOwner(this.activity)
        // With no lifecycle owner the state is null, which counts as not resumed.
        val state = lifecycleOwner?.lifecycle?.currentState

        return if (state == Lifecycle.State.RESUMED) {
            // Track show event
            ParamsBuilder().apply {
                putSanitized("enter_from", enterFrom ?: "")
                putSanitized("enter_method", enterMethod ?: "")
            }.let { EventTracker43.trackEventAll("cctott_posting_campaign_popup_show", it.params) }

            dialog.showDialog()
        } else {
            // Activity not in resumed state => not shown
            CapcutPopupMonitor.logNotShown("activity not resumed")
            controller.dismiss()
            null
        }
    }
}
