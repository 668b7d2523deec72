/*
 * Classifies social messages against repost settings. A style-1 message from a repost source
 * returns true, and any action other than 4 returns false. For action 4, the result is true when
 * any gate or config switch for the viewer's group is off.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostConsumeConfig
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostProduceConfig
import com.bytedance.android.livesdk.model.message.SocialMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostSetting
import com.ss.ugc.live.sdk.message.data.IMessage

class RepostMessageFilter : MessageFilter2 {

    override fun accept(message: IMessage, context: MessageContext3): Boolean {
        // Unchecked cast: a message that is not a SocialMessage throws ClassCastException.
        val repostMessage = message as SocialMessage
        if (repostMessage.shareDisplayStyle == 1L && context.isRepostSource) {
            return true
        }

        if (repostMessage.action != 4L) {
            return false
        }

        // Only an explicit true counts as anchor; a missing data channel falls through to the
        // other branches.
        val isAnchor = context.dataChannel?.cd0(UserIsAnchorChannel::class.java) == true
        // VF0() runs but its result is unused; the author id, 0 when absent, is compared with
        // UserService's current user id.
        val isSelf = (repostMessage.user?.id ?: 0L) == ServiceLocator26.get(IHostSetting::class.java)
                .VF0().let { UserService.getInstance().user().currentUserId }

        // Anchor rules apply even when the anchor wrote the message. For example, an audience
        // viewer with every consume switch on but othersRepostMessage off gets true.
        val shouldFilter = if (isAnchor) {
            !LiveRepostGate.isRepostEnabled() || !LiveRepostConsumeConfig.config().repostConsumeEnable ||
                    !LiveRepostConsumeConfig.config().consumeAnchorGroupConfig.anchorEnable ||
                    !LiveRepostConsumeConfig.config().consumeAnchorGroupConfig.anchorRepostMessage
        } else if (isSelf) {
            !LiveRepostGate.isProduceEnabled() || !LiveRepostProduceConfig.config().myselfMessage
        } else {
            !LiveRepostGate.isRepostEnabled() || !LiveRepostConsumeConfig.config().repostConsumeEnable ||
                    !LiveRepostConsumeConfig.config().consumeAudienceGroupConfig.audienceEnable ||
                    !LiveRepostConsumeConfig.config().consumeAudienceGroupConfig.othersRepostMessage
        }

        return shouldFilter
    }
}
