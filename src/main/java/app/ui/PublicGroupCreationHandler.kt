/*
 * Reacts to the end of a public group creation flow driven by a PublicGroupCreationVM.
 * Cancellation and selection each notify the config's listener, post a GroupCreationResultEvent
 * and set a flag in the view model state. After a selection, the config's roomType decides what
 * opens next: the new group chat, another group creation flow, or the creator group selector.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.publicgroup.vm.PublicGroupCreationVM

class PublicGroupCreationHandler(
    val viewModel: PublicGroupCreationVM,
    val context: Context?,
) : GroupCreationCallback() {

    override fun onCancel(step: ApiError?) {
        super.onCancel(step)
        viewModel.creationConfig.listener?.onCancel()
        // The failure event carries no conversation, only the group type.
        EventDispatcher.postEvent(GroupCreationResultEvent(false, null, viewModel.creationData.groupType))
        viewModel.setState { copy(isCancelled = true) }
    }

    override fun onSelected(conversation: Conversation?, step: ApiError?) {
        // A null conversation ends the call here, so there is no parent callback, listener call,
        // event or isSelected update.
        if(conversation == null)
            return
        super.onSelected(conversation, step)
        viewModel.creationConfig.listener?.onResult(conversation)
        EventDispatcher.postEvent(
            GroupCreationResultEvent(
                true,
                conversation,
                viewModel.creationData.groupType
            )
        )

        // CHAT_ROOM opens the new group chat through a permission check, and the context passed to
        // it may be null.
        if(viewModel.creationConfig.roomType == LandingPageType.CHAT_ROOM.value) {
            IMServiceProvider.getIMService(
                false
            ).imChatService.run {
                checkChatPermission(
                    EnterChatParams(
                        context,
                        ContactUtilServiceHolder.getContactUtilService()
                            ?.getIMContact(conversation)
                    ).apply {
                        setNewGroupChat(true)
                        setChatType(3)
                        setEnterFrom(15)
                        setEnterMethodForMob(viewModel.creationData.enterMethod)
                        setSessionId(conversation.conversationId)
                        setEnterFromForMob(viewModel.creationData.enterFrom)
                        // Outside full screen the chat opens as a quick chat, with disableMask
                        // mapped to 1 or 0.
                        if(!viewModel.creationData.isFullScreen) {
                            isQuickChat = true
                            disableBackGroundMaskForQuickChat = if(viewModel.creationData.disableMask) 1 else 0
                            setQuickChatViewType(viewModel.creationConfig.quickChatViewType)
                        }
                        // An empty traffic type is not passed to the params.
                        if(viewModel.creationConfig.trafficType.isNotEmpty())
                            setTrafficType(viewModel.creationConfig.trafficType)
                    }, null
                )
            }

        } else if(viewModel.creationConfig.roomType == LandingPageType.GROUP_LIST.value) {
            // This branch and the one below do nothing when context is null.
            context?.let {
                GroupChatServiceFactory.createService(viewModel.creationState.bizKey, viewModel.creationState.bizToken).run {
                    openGroupCreation(
                        it,
                        PublicGroupParams(
                            viewModel.creationData.copy(
                                afterGroupCreationParams = viewModel.creationConfig.copy(
                                    roomType = LandingPageType.NONE.value,
                                )
                            ),
                            viewModel.creationState.holder.mentionParams
                        ),
                    )
                }
            }

        } else if(viewModel.creationConfig.roomType == LandingPageType.FAN_GROUP_ANCHOR_CREATOR_GROUP.value) {
            context?.let {
                CreatorGroupSelectorHolder.selectorLazy.value?.showGroupSelector(
                    context = it,
                    enterFrom = viewModel.creationData.enterFrom,
                    enterMethod = viewModel.creationData.enterMethod,
                    addMineToGroup = true,
                    useFr = false,
                    timeoutTime = 500L,
                    createGroupParam = CreatorGroupBuildParam("", "", null, null, null).apply {
                        // Extras are read with safe casts, so a missing or differently typed value
                        // leaves the field null. An IntArray is converted to a list.
                        inviteTypeList = (viewModel.creationData.afterGroupCreationParams.extras["invite_list_type"] as? IntArray)?.toList()
                        timeRange = viewModel.creationData.afterGroupCreationParams.extras["time_range"] as? Int
                        enterFrom = viewModel.creationData.enterFrom
                        enterMethod = viewModel.creationData.enterMethod
                    }
                )
            }
        }
        // Reached for every non-null conversation, whichever landing branch ran, or when none of
        // them matched.
        viewModel.setState { copy(isSelected = true) }
    }
}
