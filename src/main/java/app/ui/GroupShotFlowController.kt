/*
 * Runs a multi-step AI group shot flow in which each step is derived from an IMAiGroupShotConfig.
 * moveToNext checks the template state first and then the contact state. It either opens the next
 * panel (template selection or contact selection) or runs the final action: sending a camera
 * record to conversations, opening a group-creation access sheet, or calling a dismiss action.
 * handleCustomClick handles panel clicks. MoveToNext merges the click's new settings into the
 * config and re-enters moveToNext, while DismissPanel opens a QR-code group access sheet.
 * showPanel puts each panel either in a new bottom sheet or on top of the sheet fragment passed
 * in, and the panel receives the config in its arguments.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.IMAiGroupShotConfig
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry
import com.ss.android.ugc.aweme.contactselect.ContactSelectPanel
import com.ss.android.ugc.aweme.templateselect.TemplateSelectionPanel

/**
 * AI Group Shot 多步骤面板流程控制器.
 * Encapsulates the panel navigation logic for the multi-step flow.
 */
object GroupShotFlowController {

    /**
     * Route a [IMAiGroupShotConfig.CustomClick].
     */
    fun handleCustomClick(
        click: IMAiGroupShotConfig.CustomClick,
        c: HostActivity,
        sheetFragment: Fragment,
        config: IMAiGroupShotConfig,
    ) {
        // Both click kinds end in panel navigation or a group sheet; neither returns a value to
        // the caller.
        when (click) {
            is IMAiGroupShotConfig.CustomClick.MoveToNext -> {
                // Each null field on the click keeps the current value. For example, a click with
                // newTemplateConfig = Selected and a null newContactSelectConfig replaces only the
                // template, so moveToNext then shows ContactSelectPanel unless the contacts are
                // already Selected.
                moveToNext(c, config.copy(
                    templateConfig = click.newTemplateConfig ?: config.templateConfig,
                    contactSelectConfig = click.newContactSelectConfig ?: config.contactSelectConfig,
                ), sheetFragment)
            }

            is IMAiGroupShotConfig.CustomClick.DismissPanel -> {
                // The activity context is fetched here so the enter-chat callback can hold it
                // after the sheet is shown.
                val activity = c.activityContext()
                // The value from createQrGroup supplies enterFrom for the tracking params and the
                // template id for the callback.
                val templateConfig = click.createQrGroup

                // Map the AIGroupShotEntry to its EntryPoint2.
                val entryPoint = when (config.entry) {
                    // This when is an expression with no else, so the compiler requires every
                    // AIGroupShotEntry case to be listed; any new entry kind needs a mapping here.
                    AIGroupShotEntry.InChat.InChatAnchor -> EntryPoint2.IN_CHAT_ANCHOR
                    AIGroupShotEntry.InChat.InlineMessage -> EntryPoint2.INLINE_MSG
                    AIGroupShotEntry.InChat.ActionBar -> EntryPoint2.ACTION_BAR
                    AIGroupShotEntry.InChat.MessageCardTryDetail -> EntryPoint2.TRY_DETAIL_PAGE
                    AIGroupShotEntry.InChat.MessageCardTryGroupShot -> EntryPoint2.TRY_GROUP_SHOT_BUTTON
                    AIGroupShotEntry.InChat.GroupShotCard -> EntryPoint2.GROUP_SHOT_CARD
                    AIGroupShotEntry.OutChat.InboxBottomPopup -> EntryPoint2.INBOX_POPUP
                    AIGroupShotEntry.OutChat.InboxTopBanner -> EntryPoint2.INBOX_BANNER
                    AIGroupShotEntry.OutChat.OutChatAnchor -> EntryPoint2.OUT_CHAT_ANCHOR
                }

                // The QR-code group is requested with no user ids. Its group type is tagged both
                // in the request extra and in the tracking extra, and position comes from the
                // mapped entranceValue.
                IMGroupChatApi.fanGroupChatApi.forScene("im", "select_user_panel").showAccessSheet(
                    CreateGroupRequest(
                        groupType = GroupType2.QR_CODE_GROUP,
                        userIds = emptyList(),
                        extra = mapOf("a:et_group_type" to GroupType3.QR_CODE_GROUP_SHOT_GROUP.value),
                    ),
                    CreateGroupETParams(
                        enterFrom = templateConfig.enterFrom,
                        enterMethod = "group_shot_qr_group",
                        extra = mapOf(
                            "position" to entryPoint.entranceValue,
                            "group_type" to GroupType3.QR_CODE_GROUP_SHOT_GROUP.value,
                        ),
                        joinGroupSource = JoinGroupSource.CREATE_GROUP_AI_SHOT,
                    ),
                    GroupShotEnterChatCallback(
                        templateConfig.selectedEffectTemplateId,
                        activity,
                    ),
                    null,
                )
                // The dismiss callback is set right after the access sheet is requested, so
                // closing this sheet is treated as the success state.
                sheetFragment.setPnsSheetDismissCallback(SuccessSheetState)
            }
        }
    }

    // ── Core panel navigation logic ─────────────────────────────────────

    fun moveToNext(c: HostActivity, config: IMAiGroupShotConfig, sheetFragment: Fragment?) {
        // Logging and tracking run on every call, including each re-entry from a MoveToNext click.
        BitLog.i(BitLog.newBuilder().append("moveToNext: ").append(config))
        GroupShotTracker.tracker.trackMoveToNext()
        // The template state is checked first; the contact state only matters once a template is
        // Selected.
        when (config.templateConfig) {
            is IMAiGroupShotConfig.TemplateConfig.Selected -> {
                val contactSelectConfig = config.contactSelectConfig
                // Any contact state other than Selected means contacts still need choosing, so the
                // contact panel is shown.
                if (contactSelectConfig !is IMAiGroupShotConfig.ContactSelectConfig.Selected) {
                    // The back button is enabled only when the panel is pushed onto an existing
                    // sheet, since a new sheet has no earlier step to go back to.
                    val enableBackButton = sheetFragment != null
                    val panel = ContactSelectPanel()
                    val args = Bundle()
                    args.putConfig("config", config)
                    args.putBoolean("enable_back_button", enableBackButton)
                    panel.arguments = args
                    showPanel(sheetFragment, panel, c)
                } else {
                    BitLog.i(BitLog.newBuilder().append("apply action: ").append(contactSelectConfig.action::class.simpleName))
                    // The hosting sheet, if there is one, is marked successful before the action
                    // runs, so this holds even when a wrong contact type later returns early.
                    sheetFragment?.setPnsSheetDismissCallback(SuccessSheetState)
                    // The enclosing branches have already matched Selected for both configs. These
                    // casts pull out typed values, and error() throws IllegalStateException with
                    // its message if a cast fails.
                    val templateId = (config.templateConfig as? IMAiGroupShotConfig.TemplateConfig.Selected)?.templateId
                        ?: error("must be TemplateConfig.Selected")
                    val contact = config.contactSelectConfig as? IMAiGroupShotConfig.ContactSelectConfig.Selected
                    val contacts = contact?.contacts ?: error("must be ContactSelectConfig.Selected")
                    // Each action accepts exactly one ContactData kind: TakePhotoAndSend needs
                    // ConversationIds and CreateNewGroup needs UserIds.
                    when (val action = config.contactSelectConfig.action) {
                        is IMAiGroupShotConfig.Action.TakePhotoAndSend -> {
                            when (contacts) {
                                is IMAiGroupShotConfig.ContactSelectConfig.ContactData.NoAction,
                                is IMAiGroupShotConfig.ContactSelectConfig.ContactData.UserIds,
                                -> {
                                    // A mismatched contact kind is only logged, and the method
                                    // returns without sending anything.
                                    BitLog.i(BitLog.newBuilder().append("wrong contact type for take photo and send: ").append(contacts::class.simpleName))
                                    return
                                }

                                is IMAiGroupShotConfig.ContactSelectConfig.ContactData.ConversationIds -> {
                                    // entryPoint comes from EntranceLookup.resolve, which returns
                                    // UNKNOWN when no EntryPoint2 has an entranceValue equal to
                                    // config.entry.entryName.
                                    MediaServiceProxy.service.getMediaCache().sendCameraRecord(
                                        activity = c,
                                        aimId = contacts.conversationIds,
                                        templateId = templateId,
                                        entryPoint = EntranceLookup.resolve(config.entry.entryName),
                                        actionSource = ActionSource4.INITIATE,
                                        contentSource = action.enterFrom,
                                        useOwnerConvTransfer = 0,
                                        enableTryHint = action.showToast,
                                        preCreateOneOnOne = null,
                                        logback = null,
                                        priorityForGenContent = null,
                                    )
                                }
                            }
                        }

                        is IMAiGroupShotConfig.Action.CreateNewGroup -> {
                            // As an expression, this when yields a list only for UserIds; the
                            // other two kinds leave moveToNext early.
                            val userIds = when (contacts) {
                                is IMAiGroupShotConfig.ContactSelectConfig.ContactData.NoAction,
                                is IMAiGroupShotConfig.ContactSelectConfig.ContactData.ConversationIds,
                                -> {
                                    BitLog.i(BitLog.newBuilder().append("wrong contact type for create group: ").append(contacts::class.simpleName))
                                    return
                                }

                                is IMAiGroupShotConfig.ContactSelectConfig.ContactData.UserIds -> contacts.userIds
                            }
                            // The activity context is passed to GroupShotCreateCallback together
                            // with the template id and enterFrom, so the callback can continue
                            // after the group is created.
                            val activity = c.activityContext()
                            BitLog.i(BitLog.newBuilder().append("createNewGroupChat start: ").append(userIds.joinToString(" ")))
                            // In this branch, position is set from config.entry.entryName
                            // directly, not from a mapped EntryPoint2.
                            IMGroupChatApi.fanGroupChatApi.forScene("im", "select_user_panel").showAccessSheet(
                                CreateGroupRequest(
                                    groupType = GroupType2.AI_SHOT_GROUP,
                                    userIds = userIds,
                                ),
                                CreateGroupETParams(
                                    enterFrom = action.enterFrom,
                                    enterMethod = "group_shot_create_group",
                                    extra = mapOf("position" to config.entry.entryName),
                                    joinGroupSource = JoinGroupSource.CREATE_GROUP_AI_SHOT,
                                ),
                                GroupShotCreateCallback(
                                    activity,
                                    templateId,
                                    action.enterFrom,
                                ),
                                null,
                            )
                        }

                        is IMAiGroupShotConfig.Action.Dismiss -> {
                            // Dismiss hands the whole merged config to the action's own function
                            // and shows no further panel.
                            action.action(config)
                        }
                    }
                }
            }

            is IMAiGroupShotConfig.TemplateConfig.Selecting -> {
                // This cast cannot fail, because the branch already matched Selecting.
                val templateConfig = config.templateConfig as IMAiGroupShotConfig.TemplateConfig.Selecting
                GroupShotTracker2.analytics.sendEvent(
                    "open_ai_group_shot_template_panel",
                    mapOf(
                        "enter_from" to templateConfig.enterFrom,
                        "enter_method" to config.entry.entryName,
                        "chat_type" to when (templateConfig.chatType) {
                            // chatType 0 maps to "private" and 3 maps to "group"; any other value
                            // puts a null into the event map.
                            0 -> "private"
                            3 -> "group"
                            else -> null
                        },
                    ),
                )
                // The template panel is set up the same way as the contact panel: the config goes
                // under "config" along with the back-button flag.
                val enableBackButton = sheetFragment != null
                val panel = TemplateSelectionPanel()
                val args = Bundle()
                args.putConfig("config", config)
                args.putBoolean("enable_back_button", enableBackButton)
                panel.arguments = args
                showPanel(sheetFragment, panel, c)
            }
        }
    }

    /**
     * Show or push a panel.
     *
     * - Without a hosting sheet fragment: show the panel in a new sheet.
     * - Otherwise: push it onto the hosting sheet fragment.
     */
    fun showPanel(
        sheetFragment: Fragment?,
        panel: BaseFragment,
        c: HostActivity,
    ) {
        // With no hosting sheet, a new sheet is built and shown through the activity's fragment
        // manager.
        if (sheetFragment == null) {
            val fm = c.supportFragmentManager
            val dialog = SheetConfig7(isFullScreen = false, touchOutside = 0)
            dialog.sheet.contentFragment = panel
            dialog.sheet.useAltSheetLayout = false
            dialog.setState(1)
            dialog.sheet.fullScreen = true
            dialog.setCornerRadius(53)
            dialog.sheet.showHandle = true
            // The height is fixed at 90% of the screen, truncated by toInt; a 2400 px screen gives
            // 2160 px.
            dialog.sheet.fixedHeightPx = (ScreenUtils3.screenHeight(c) * 0.9).toInt()
            // The tag names this sheet in the fragment manager.
            dialog.sheet.show(fm, "IMAiGroupShotFlowController")
        } else {
            // A nested sheet always gets a back button, whatever flag the panel's own arguments
            // carry.
            sheetFragment.showNestedSheet(panel, enableBackButton = true)
        }
    }
}
