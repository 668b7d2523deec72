/*
 * Handles two live-interaction clicks, chosen by kind, with target cast to the type each branch
 * expects. Kind 0 answers a tap on a mask over the co-host panel by showing the first toast whose
 * condition holds, checked in a fixed order. Kind 1 hides a multi-guest avatar preview panel and
 * reports which action the click stood for. It then invokes the fragment's submit or cancel
 * callback according to flag.
 */
package Y

import android.view.View
import app.ui.AvatarSettingTracker
import app.ui.BattleTeamPairingChecker
import app.ui.CohostPanelHost
import app.ui.CohostUtils2
import app.ui.DisplayUtils3
import app.ui.LiveInteractServices
import app.ui.Logger26
import app.ui.PairUtils2
import app.ui.ToastUtils
import app.ui.isCurrentUserOnMic
import app.ui.isTrue
import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestAvatarPreviewFragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

class ACListenerS72S0110000_13(
    @JvmField
    var target: Any?,
    @JvmField
    var flag: Boolean,
    @JvmField
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.kind) {
            // Checks run in priority order: viewer-limited status, then flag, then a running match
            // or team pairing, then an ongoing competition split by pending verification, and last
            // the invited count. Only the first matching case shows a toast, and when none matches
            // nothing happens.
            0 -> {
                Logger26.logInfo("MultiHostLinkViewDelegate", "IMask clicked")
                val panelHost = target as CohostPanelHost
                val viewerLimit = panelHost.getDataChannel()?.getChannel(IsViewerLimitedStatusChannel::class.java)
                // The channel value is compared with true, so a null from a missing data channel
                // or channel counts as not limited.
                if (viewerLimit == true) {
                    val text = DisplayUtils3.getStringResource(R.string.ni5)
                    ToastUtils.showWarning(text)
                } else if (this.flag) {
                    ToastUtils.showInfo(R.string.uw7)
                } else if (LiveInteractServices.getLiveMatchService().isMatchRunning() ||
                    BattleTeamPairingChecker.isInTeamPairing(panelHost.getDataChannel())
                ) {
                    val text = DisplayUtils3.getStringResource(R.string.ooc)
                    ToastUtils.showWarning(text)
                } else {
                    val compResult = LiveInteractServices.getCompetitionService().getCurrentState(false)
                    if (isTrue(compResult.isInProcess())) {
                        if (LiveInteractServices.getHostAppContext().isPendingVerify()) {
                            val text = DisplayUtils3.getStringResource(R.string.up3)
                            ToastUtils.showWarning(text)
                        } else {
                            val text = DisplayUtils3.getStringResource(R.string.urc)
                            ToastUtils.showWarning(text)
                        }
                    } else {
                        val invited = LiveInteractServices.getMultiHostService().getInvitedList(true)
                        // The invited list size is checked with isEnoughSlots against 0, and the
                        // info toast appears only when that returns true.
                        if (CohostUtils2.isEnoughSlots(invited.size, 0)) {
                            ToastUtils.showInfo(R.string.nk4)
                        }
                    }
                }
            }
            1 -> {
                val fragment = target as MultiGuestAvatarPreviewFragment
                fragment.hidePanel()
                // source is 1 when the current user is on the mic and 0 otherwise, and it goes
                // into both reports.
                val isOnMic = isCurrentUserOnMic()
                val source = if (isOnMic) 1 else 0
                // resolveUserInfo may return null, in which case all three values passed to the
                // report are null.
                val userInfo = fragment.resolveUserInfo(null)
                val fst = userInfo?.first
                val snd = userInfo?.second
                val thd = userInfo?.third
                val pending = (target as MultiGuestAvatarPreviewFragment).isSendRequest
                // The send-request path runs only when the fragment has isSendRequest set and flag
                // is false. It invokes onSubmit, posts a DelayedRunnable on the view after 500 ms
                // and reports send_guest_request. Every other case is reported as save.
                if (pending && !this.flag) {
                    (target as MultiGuestAvatarPreviewFragment).onSubmit?.invoke()
                    val run = DelayedRunnable(fragment, 55)
                    HandlerHook.viewPostDelay(view, run, 500L)
                    val es = PairUtils2.getEventSource()
                    // The report receives the negation of hasAvatar.
                    val hasAv = !fragment.hasAvatar
                    AvatarSettingTracker.reportAvatarSettingClick(es, source, "send_guest_request", hasAv, fst, snd, thd)
                } else {
                    val es = PairUtils2.getEventSource()
                    val hasAv = !fragment.hasAvatar
                    AvatarSettingTracker.reportAvatarSettingClick(es, source, "save", hasAv, fst, snd, thd)
                }
                // This runs after either path, so on the send-request path, where flag is false,
                // onSubmit is followed by onCancel.
                if (this.flag) fragment.onSubmit?.invoke()
                else fragment.onCancel?.invoke()
            }
        }
    }
}
