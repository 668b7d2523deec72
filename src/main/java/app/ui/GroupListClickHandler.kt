/*
 * Handles a click on a group list cell, passing 300 to its debounced base class. The view model's
 * click action picks the branch: the comment add-group action only reports an analytics event. The
 * default action lets the profile owner toggle a group between the shown and hidden lists. For
 * anyone else, the default action opens a join flow, enters the chat or shows a message, depending
 * on join status. Unless the join path returns early, any extra permission action is then run
 * against the item's conversation and a page click event is reported.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.publicgroup.view.GroupAssemCell
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupListClickHandler(
    private val cell: GroupAssemCell,
    private val item: GroupItem,
    private val button: ActionButton2,
    private val enterChatParams: JoinGroupEnterChatParams,
    private val params: MentionParams?,
) : DebouncedClickListener9(300) {
    override fun onClick(view: View?) {
        // A null view ends the click with nothing run or reported.
        view ?: return
        // Actions other than the two handled below skip both branches but still reach the shared
        // steps after the when.
        val action = cell.vm.permissions.clickAction
        when (action) {
            ClickAction5.COMMENT_ADD_GROUP -> {
                // Nothing is reported when the cell has no group info.
                cell.groupInfo?.let {
                    val params = it.config.params
                    val eventTracking = params.eventTracking
                    val enterFrom = params.enterFrom
                    val enterMethod = params.enterMethod
                    // Values missing from the tracking map come back null and are sent as they
                    // are.
                    val enterPosition = eventTracking["enter_position"]
                    val groupIdFromTracking = eventTracking["group_id"]
                    val isVideoAuthor = eventTracking["is_video_author"]
                    val ownerType = eventTracking["group_owner_account_type"]
                    // The conversation id, chat type and group type are all keyed by the item's id
                    // as a string.
                    AppContextHolder11.reportEvent(
                        "ttsocial_add_group_click",
                        arrayOf(
                            Pair("enter_from", enterFrom),
                            Pair("enter_method", enterMethod),
                            Pair("enter_position", enterPosition),
                            Pair("group_id", groupIdFromTracking),
                            Pair("is_video_author", isVideoAuthor),
                            Pair("group_owner_account_type", ownerType),
                            Pair("conversation_id", item.id.toString()),
                            Pair("chat_type", ServiceRegistry5.service5.getChatType(item.id.toString())),
                            Pair("group_type", ServiceRegistry5.service5.getGroupType(item.id.toString()))
                        )
                    )
                }
            }
            ClickAction5.DEFAULT -> {
                // Only the profile owner can toggle visibility; other users get the join handling
                // in the else branch.
                if (cell.vm.isProfileOwner()) {
                    // A click while the state is loading skips the toggle, the save and the
                    // visibility event, but the shared steps after the when still run.
                    if (!(cell.vm.state as GroupAssemState).isLoading) {
                        val model = cell.vm
                        // Flip the item's visibility and move it between the shown and hidden lists.
                        val visible = !item.isShown
                        val updatedItem = item.copy(isShown = visible)
                        val shownItems: List<GroupItem>
                        val hiddenItems: List<GroupItem>
                        // Showing puts the item first in the shown list and removes it from the
                        // hidden list; hiding appends it to the end of the hidden list. For
                        // example, with shown [A, B] and hidden [C], clicking C gives shown [C',
                        // A, B] and hidden [].
                        if (visible) {
                            shownItems = listOf(updatedItem) +
                                (model.state as GroupAssemState).diffItems.list.filterIsInstance<GroupItem>().filter { it.id != item.id }
                            hiddenItems = (model.state as GroupAssemState).groupItems.list.filter { it.id != item.id }
                        } else {
                            shownItems = (model.state as GroupAssemState).diffItems.list.filterIsInstance<GroupItem>().filter { it.id != item.id }
                            hiddenItems = (model.state as GroupAssemState).groupItems.list.filter { it.id != item.id } + listOf(updatedItem)
                        }
                        // The UI state changes first, and the save then runs on the IO dispatcher
                        // without this click waiting for it.
                        model.updateState(shownItems, hiddenItems, false, null)
                        CoroutineScope(Dispatchers.IO).launch {
                            GroupVisibilityStore.save(item, visible)
                        }
                        val conversationId = item.id
                        val chatType = ServiceRegistry5.service5.getChatType(item.id.toString())
                        model.groupInfo?.let {
                            AppContextHolder11.reportEvent(
                                "ttsocial_group_chat_visibility_btn_click",
                                arrayOf(
                                    Pair("enter_from", it.config.params.enterFrom),
                                    Pair("conversation_id", conversationId.toString()),
                                    Pair("to_status", if (visible) "show" else "hide"),
                                    Pair("chat_type", chatType)
                                )
                            )
                        }
                        // Marks the list as changed after the toggle.
                        model.setHasChanges(true)
                    }
                } else {
                    // Without mention params the trigger falls back to UNKNOWN.
                    val triggerValue = params?.triggerValue ?: JoinGroupSource.UNKNOWN
                    val joinStatus = item.joinStatus
                    // CAN_JOIN and NOT_QUALIFIED both open the join flow, and the status is passed
                    // along in the join params.
                    if (joinStatus == JoinStatus.CAN_JOIN || joinStatus == JoinStatus.NOT_QUALIFIED) {
                        // If the item isn't in the shown list, the click returns here and skips
                        // the permission action and the page click event below.
                        val groupItem = (cell.vm.state as GroupAssemState).diffItems.list.filterIsInstance<GroupItem>().firstOrNull { it.id == item.id } ?: return
                        val service = GroupChatServiceFactory.getOpenPlatformService("im", "public_group_list")
                        val context = cell.getRootView().context
                        val displayMeta = groupItem.displayMeta
                        // The mapped meta stays null when the item has no display meta.
                        val mappedMeta = displayMeta?.let { meta ->
                            GroupDisplayMetaMapper.mapMeta(
                                meta
                            )
                        }
                        // Shadows the outer join status; both read the same item.joinStatus.
                        val joinStatus = item.joinStatus
                        // Holds the group id as a string despite the name.
                        val conversationIdLong = groupItem.id.toString()
                        val eventTracking = groupItem.displayMeta?.eventTracking ?: emptyMap()
                        // This local params shadows the constructor's mention params; the menu
                        // listener gets the constructor's item.
                        val params = JoinGroupParams(
                            triggerValue, joinStatus, enterChatParams, conversationIdLong, eventTracking, true, cell.getRootView(), true,
                            GroupCellMenuListener(cell, this.item)
                        )
                        service.showJoinGroup(context, params, mappedMeta)
                    } else if (joinStatus == JoinStatus.IN_GROUP) {
                        // A member goes straight into the group chat.
                        GroupInvitationImpl.enterQuickChat(
                            button.context, enterChatParams, item.id.toString()
                        )
                    } else if (item.joinStatus == JoinStatus.FULL) {
                        // FULL and REQUEST_PENDING_APPROVAL show a message on the button; any
                        // other status does nothing.
                        GroupDisplayMetaMapper.postToView(button, button.context.getString(R.string.fxl))
                    } else if (item.joinStatus == JoinStatus.REQUEST_PENDING_APPROVAL) {
                        GroupDisplayMetaMapper.postToView(button, button.context.getString(R.string.fxq))
                    }
                }
            }
        }
        // The conversation is looked up by the item's id, and the action receives a callback that
        // calls onGroupActionDone with the mention params.
        cell.vm.permissions.action?.let { action ->
            val onActionDone: () -> Unit = { cell.onGroupActionDone(this.params) }
            ConversationManager.getInstance(ImBizType.TIKTOK_SOCIAL_IM).queryByTagAndFlag(
                this.item.id.toString()
            ) { conversation -> action(conversation, onActionDone) }
        }
        // The group type is an empty string when there is no tracking entry for this id.
        val groupType = cell.vm.trackingInfo[item.id]?.get("group_type") ?: ""
        val masterFlag = BooleanFlagMapper.toFlagString(cell.vm.isProfileOwner())
        val groupStatus = item.joinStatus.value.toString()
        AppContextHolder11.reportEvent(
            "group_list_page_click",
            arrayOf(Pair("group_type", groupType), Pair("is_master", masterFlag), Pair("group_status", groupStatus))
        )
    }
}
