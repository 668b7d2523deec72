/*
 * Runs when the campaign sheet is dismissed. It tracks a blank-area click when the dialog holds no
 * dismiss callback. If the shown flag is set, it hands the completion to the service's lifecycle
 * observer; otherwise it runs the completion at once. It then clears the service's pendingShow
 * flag and finally calls onDismissed when one is given.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.capcutpromotion.CapcutPromotionPopupServiceImpl
import com.ss.android.ugc.aweme.capcutpromotion.PopupInfo
import kotlin.jvm.internal.AwS404S0200000_10
import kotlin.jvm.internal.Ref

class PopupDismissHandler(
    val enterFrom: String?,
    val popupInfo: PopupInfo,
    val shown: Ref.BooleanRef,
    val activity: Activity,
    val onConfirm: () -> Unit,
    val service: CapcutPromotionPopupServiceImpl,
    val onDismissed: (() -> Unit)?
) : Function1<DialogHolder5<*>, Unit> {

    override fun invoke(dialog: DialogHolder5<*>) {
        // Step 1: track click_blank if dismiss callback is null
        if (dialog._dismissCallback == null) {
            ParamsBuilder().apply {
                putSanitized("enter_from", enterFrom)
                putSanitized("enter_method", popupInfo.logPb.enterMethod)
                putSanitized("enter_type", "click_blank")
            }.let {
                EventTracker43.trackEventAll("cctott_posting_campaign_popup_click", it.params)
            }
        }

        // Step 2: if already shown, register lifecycle observer; else release manager
        if (shown.element) {
            val lifecycleOwner = FollowStatusMapper.getOwner(activity)
            val lifecycle = lifecycleOwner?.lifecycle
            // Without a lifecycle owner nothing is registered, and onConfirm is not run on this
            // path.
            if (lifecycle != null) {
                service.lazyConfig.value.callback = AwS404S0200000_10(onConfirm, service, 97)
                service.lazyConfig.value.lifecycle = lifecycle
                lifecycle.addObserver(service.lazyConfig.value)
            }
        } else {
            onConfirm()
            // This is read before the resets below, so the manager is released only when a show
            // was pending.
            if (service.pendingShow) {
                PlayerManager2.getManager().release()
            }
            service.pendingShow = false
        }

        // Step 3: reset pendingShow flag
        service.pendingShow = false

        // Step 4: invoke onDismissed callback
        onDismissed?.invoke()
    }
}
