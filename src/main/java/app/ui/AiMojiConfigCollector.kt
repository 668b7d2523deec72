/*
 * Collects the social avatar flow from the avatar service into a MessageListAimojiCollector. The
 * collector is handed the assem, both lazy dependencies and a fresh DeferredValue2.
 */
package app.ui

import Y.MessageListAimojiCollector
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService

/**
 * 收集社交头像服务的数据流
 */
class AiMojiConfigCollector(
    private val imSocialAvatarServiceHolder: IIMSocialAvatarService,
    private val assem: UIContentAssem,
    private val powerListAbilityHolder: LazyLoadDependency<MessagePowerListAbility>,
    private val chatroom: LazyLoadDependency<ChatroomEventAbility>
) {

    /**
     * Collect suspends for as long as the flow runs, so the calling coroutine stays busy until
     * collection ends or is cancelled.
     */
    suspend fun run() {
        val currentJediBubbleRojiGlobalContext = DeferredValue2<EmptyList2>()
        imSocialAvatarServiceHolder
            .getSocialAvatarFlow(null, false)
            .collect( MessageListAimojiCollector(currentJediBubbleRojiGlobalContext,assem,powerListAbilityHolder,chatroom,3))
    }


}
