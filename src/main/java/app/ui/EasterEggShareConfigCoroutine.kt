/*
 * Sets the share easter-egg flags on EasterEggForShareViewModel. When the config is fully
 * launched, it uses the local EasterEggConfigHolder config directly. Otherwise it uses experiment
 * values queried for another member of the conversation. Every early return closes the TraceLogger
 * section first, so begin and end stay paired on all paths.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.vm.EasterEggForShareViewModel
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService
import kotlin.jvm.internal.AwS1S0020000_10
import kotlin.jvm.internal.AwS6S0120000_10

class EasterEggShareConfigCoroutine(private val model: EasterEggForShareViewModel, private val info: SessionInfo) {
    suspend operator fun invoke() {
        TraceLogger.begin("EasterEggForShareViewModel@5d30.initConfig\$1")


        // Each feature needs both the global enable switch and its own switch equal to 1; any
        // other value, such as 0 or 2, turns it off.
        val enableSamePost = EasterEggConfigHolder.getEasterEggConfig().enable == 1 && EasterEggConfigHolder.getEasterEggConfig().samePostEnable == 1
        val enableVideoOverflow = EasterEggConfigHolder.getEasterEggConfig().enable == 1 && EasterEggConfigHolder.getEasterEggConfig().videoOverflowEnable == 1

        // When fully launched, state comes from the local flags alone, and no conversation or
        // experiment lookup happens.
        if (EasterEggConfigHolder.getEasterEggConfig().isFullyLaunch == 1) {
            // 如果已全量，则直接用本地配置更新状态
            model.setState(AwS1S0020000_10(enableSamePost, enableVideoOverflow, 2))

            TraceLogger.end("EasterEggForShareViewModel@5d30.initConfig\$1")
            return
        }

        // Leaves state untouched if the conversation is not in the TIKTOK_SOCIAL_IM store.
        val im = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(info.conversationId) ?: run {
            TraceLogger.end("EasterEggForShareViewModel@5d30.initConfig\$1")
            return
        }
        // Also stops without setting state if IUserService cannot be resolved or has no current
        // user id.
        val curUid = pluggableSpi(IUserService::class.java)
            ?.getCurrentUserID() ?: run {
            TraceLogger.end("EasterEggForShareViewModel@5d30.initConfig\$1")
            return
        }

        // Member ids are compared as strings. For example, with members [curUid, "42"], the id
        // "42" is picked, while a conversation whose only member is the current user stops below.
        val members = im.memberIds.map { it.toString() }
        if (members.isEmpty()) {
            TraceLogger.end("EasterEggForShareViewModel@5d30.initConfig\$1")
            return
        }
        // 找出不是当前用户的id用于请求ab
        val useId: String = members.firstOrNull { it != curUid } ?: run {
            TraceLogger.end("EasterEggForShareViewModel@5d30.initConfig\$1")
            return
        }

        val keys = mutableListOf<String>()

        if (enableSamePost) keys.add("im_easter_egg_for_share.same_post_enable")
        if (enableVideoOverflow) keys.add("im_easter_egg_for_share.video_overflow_enable")

        // The query runs only when at least one flag is on, and the global enable key is then
        // appended last. With both flags off, an empty list is used and no service call is made.
        val result = if (keys.isNotEmpty()) {
            keys.add("im_easter_egg_for_share.enable")
            pluggableSpi(ISocialGameService::class.java)?.queryExperimentValues(EasterEggConfigHolder.getEasterEggConfig().expVersion, useId, keys)
        } else emptyList()

        // 日志文本只被构建，结果未使用
        buildString {
            append("initConfig, enableSamePost: ")
            append(enableSamePost)
            append(", enableVideoOverflow: ")
            append(enableVideoOverflow)
        }
        // The result may be null when ISocialGameService is not resolved, and it is passed to the
        // state update along with both local flags.
        model.setState(AwS6S0120000_10(enableSamePost, result, enableVideoOverflow, 4))

        TraceLogger.end("EasterEggForShareViewModel@5d30.initConfig\$1")
    }
}
