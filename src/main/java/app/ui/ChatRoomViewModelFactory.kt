package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.IChatNoticeFlowEngine
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.ICommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.SingleChatNoticeViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiViewModel
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel
import kotlin.jvm.internal.AFwS184S0000000_10

class ChatRoomViewModelFactory(
    var target: Any?,
    val kind: Int,
) : ViewModelProvider.Factory {
    override fun create(
        assemType: AssemType,
        extras: ViewModelCreationExtras,
    ): ViewModel? =
        if (kind in 0..7) ViewModelFactoryHelper.createViewModel(this, assemType, extras) else null

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (kind) {
            0 ->
                with (modelClass) {
                    GroupChatNoticeViewModel((target as IChatNoticeFlowEngine)) as T
                }
            1 ->
                with (modelClass) {
                    AppLaunchService.initAccountService()
                    if (!ChatNoticeExperiment.isNewFlowEnabled()) {
                        AppLaunchService.initAccountService()
                        if (!ChatNoticeExperiment.isNewStyleEnabled()) {
                            if (isAssignableFrom(ICommonChatNoticeViewModel::class.java)) {
                                ICommonChatNoticeViewModel(target as IChatNoticeFlowEngine) as T
                            } else {
                                throw IllegalArgumentException("ICommonChatNoticeViewModel.get(): Unknown ViewModel class")
                            }
                        } else {
                            throw IllegalArgumentException("ICommonChatNoticeViewModel.get(): Unknown ViewModel class")
                        }
                    } else {
                        throw IllegalArgumentException("ICommonChatNoticeViewModel.get(): Unknown ViewModel class")
                    }
                }
            2 ->
                with (modelClass) {
                    val alphaVideoAbility =
                        AbilityHosts.findAbilityHost(AbilityScopes.abilityScope(target as Fragment, null), ChatRoomScope::class.java)
                            ?.getAbility(AlphaVideoAbility::class.java)
                            as? AlphaVideoAbility
                            ?: run {
                                throw IllegalArgumentException("Required value was null.".toString())
                            }
                    ChatRoomAlphaVideoViewModel(alphaVideoAbility) as T
                }
            3 ->
                with (modelClass) {
                    SingleChatNoticeViewModel(target as IChatNoticeFlowEngine) as T
                }
            4 ->
                with (modelClass) {
                    SuggestedEmojiViewModel(target as NoticeTaskQueue) as T
                }
            5 ->
                with (modelClass) {
                    val alphaVideoAbility =
                        AbilityHosts.findAbilityHost(AbilityScopes.abilityScope(target as Fragment, null), ChatRoomScope::class.java)
                            ?.getAbility(AlphaVideoAbility::class.java)
                            as? AlphaVideoAbility
                            ?: run {
                                throw IllegalArgumentException("Required value was null.".toString())
                            }
                    ChatRoomStreakViewModel(alphaVideoAbility) as T
                }
            6 ->
                with (modelClass) {
                    val photo2Args = target as Photo2StickerState
                    ReflectiveServiceFactory.createWithArgs(
                        impl = "com.ss.android.ugc.aweme.im.sticker.impl.photo2sticker.Photo2StickerViewModelImpl",
                        df = "com.ss.android.ugc.aweme.im.sticker.df.photo2sticker.Photo2StickerViewModelImpl",
                        parameterTypes = arrayOf<Class<*>>(SessionInfo::class.java, StickerDisplayGate::class.java),
                        args = arrayOf<Any?>(photo2Args.sessionInfo, photo2Args.displayGate),
                        fallback = AFwS184S0000000_10.`get$arr$`(276),
                    ) as T
                }
            7 ->
                ReflectiveServiceFactory.createWithArgs(
                    impl = "com.ss.android.ugc.aweme.im.sticker.impl.photocommentsticker.PhotoCommentStickerViewModel",
                    df = "com.ss.android.ugc.aweme.im.sticker.df.photocommentsticker.PhotoCommentStickerViewModel",
                    parameterTypes = arrayOf<Class<*>>(PhotoCommentSource::class.java),
                    args = arrayOf<Any?>((target as PhotoCommentState).source),
                    fallback = AFwS184S0000000_10.`get$arr$`(277),
                ) as T
            else -> null as T
        }

    override fun create(
        modelClass: Class<*>,
        extras: ViewModelCreationExtras,
    ): ViewModel? =
        if (kind in 0..7) ViewModelFactoryHelper.createViewModelForClass(this, modelClass, extras) else null
}
