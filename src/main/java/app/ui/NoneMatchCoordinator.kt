/*
 * Coordinator used when no match mode is active. When a battle message arrives, it rejects the
 * invite through the match API. When the panel is dismissed, it re-enables the rematch button. The
 * data channel is taken from the widget once, at construction, so a null widget turns listener
 * registration into a no-op. The reject request runs through the IO/main scheduler transformer and
 * is auto-disposed with the widget's lifecycle.
 */
package app.ui

import Y.MatchInviteConsumer
import com.bytedance.android.live.liveinteract.api.QuickStartRequestEvent
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS575S0100000_13

/**
 * 无匹配模式下的 Coordinator：拒绝当前对战邀请，并恢复重新匹配按钮。
 */
class NoneMatchCoordinator(
    val widget: MatchBaseWidget?
) : MatchPanelCallback2 {

    /**
     * Read once at construction; a channel the widget provides later is not seen here.
     */
    val dataChannel: DataChannel? = widget?.provideDataChannel()

    /**
     * Registers the given callback for QuickStartRequestEvent on the widget's data channel;
     * nothing happens when the channel is null.
     */
    override fun setPanelListener(params: AwS575S0100000_13) {
        dataChannel?.observeEvent(widget, QuickStartRequestEvent::class.java, AwS575S0100000_13(params, 965))
    }

    override fun onBattleMessage(message: LinkMicBattleMessage) {
        Logger.w("NoneCoordinator", "try reject current Invite")
        // A message without battle settings is treated as invite type 0.
        val inviteType = message.battleSetting?.inviteType ?: 0
        Logger.i("NoneCoordinator", "inviteType=$inviteType")
        // 直连匹配开启时，inviteType 为 5 的邀请不校验 channelId
        var needChannelId = true
        if (LiveDirectMatchSetting.isEnabled()) {
            // Example: with direct match enabled, type 5 gives false, so a zero channel id is
            // allowed; type 1 still requires a nonzero id. With direct match disabled, every type
            // requires it.
            needChannelId = inviteType != 5
            Logger.i("NoneCoordinator", "checkChannelId=$needChannelId")
        }
        val channelId = LiveInteractServices.getMultiHostService().getChannelId()
        // Returns before tracking or sending anything, so the invite is neither logged nor
        // rejected.
        if (needChannelId && channelId == 0L) {
            Logger.w("NoneCoordinator", "Reject api error channel id is empty")
            return
        }
        val battleId = message.battleId
        // Tracked before the request is sent, so it is logged whether or not the rejection
        // succeeds.
        MatchTracker.trackInvite(inviteType, battleId, "cohost_list_change")
        val matchType = LiveInteractServices.getLiveMatchService().currentMatchType
        val sourceType = message.battleSetting?.sourceType?.toInt()
        // The user id that triggered the action and the source type, which is null when settings
        // are missing, are forwarded as given. MatchInviteConsumer receives the response and
        // RejectRequestCallback receives errors.
        ServiceLocator12.getService(MultiMatchApi::class.java)
            .reject(
                channelId,
                battleId,
                inviteType,
                1,
                0,
                message.actionByUserId,
                sourceType
            )
            .compose(IoMainSchedulerTransformer())
            .autoDispose(LifecycleBinder5.bindTo(widget))
            .subscribe(
                MatchInviteConsumer(inviteType, battleId, matchType, 4),
                RejectRequestCallback(inviteType, battleId)
            )
    }

    override fun onPanelShow() {}

    override fun onPanelDismiss() {
        Logger.w("NoneCoordinator", "update rematch status, back to enable")
        // The button is looked up only when the widget has a view. A missing button is skipped;
        // otherwise its style is applied before it is enabled.
        if (widget?.view != null) {
            widget?.findViewById<LoadingIconButton?>(R.id.cc0)?.let {
                it.applyStyle(R.style.a65)
                it.isEnabled = true
            }
        }
    }
}
