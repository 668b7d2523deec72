/*
 * Handles in-app push messages of type 21 that carry a DM conversation item under the "dm" extra.
 * It decides whether to show the window, reports show, click and close events, and routes taps
 * into a chat, an inbox, a message-request page or a live room. buildShowTask stores the
 * controller in windowController and wires the banner's tap and close callbacks to onClick and
 * onPushFailed, so it must run before onClick or handleShow can show, reshow or dismiss the
 * window. Live invites come either from an "interact" ShareLiveContent extra or from a group
 * mic-connect card parsed from the last message, and both share the same show gate, vibrate type
 * and reports. The buttonTextSet flag is cleared by onPushShown, set by setPushButtonText and read
 * by onClick, so a second tap on a rewritten button opens the chat instead of repeating the nudge
 * or streak action.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ai.api.IMAIServiceAPI
import com.ss.android.ugc.aweme.im.chatlist.api.IMMessageRequestAPI
import com.ss.android.ugc.aweme.im.chatlist.api.MessageRequestPageNavParams
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.message.content.GroupInviteCardContent
import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate
import com.ss.android.ugc.aweme.im.service.chatroom.IIMChatRoomService
import com.ss.android.ugc.aweme.im.service.service.IIMNudgeAndStreakService
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.main.IMainPageFragment
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.IAiChatFeatureService

object DmAlveVexHandler : EmptyAlveVexListener(), AlveVexHandler {

    /**
     * The single message type this handler declares support for.
     */
    override val supportedTypes: IntArray = intArrayOf(21)

    /**
     * Set in buildShowTask and null until then; while null, handleShow, setPushButtonText and the
     * dismiss calls do nothing, and onPushClick opens the chat directly.
     */
    var windowController: AlveVexWindowController? = null
    /**
     * True once setPushButtonText has rewritten the window for the current push; onPushShown
     * resets it to false so each new exposure starts with the first-tap behavior in onClick.
     */
    var buttonTextSet = false

    // Lazily resolved services.
    val mainPageLazy = LazyFactory.createLazy { ServiceManager.get().getService(IMainPageFragment::class.java) }
    /**
     * Read only through value in the nudge and streak branches of onClick.
     */
    val nudgeLazy = LazyFactory.createLazy { ServiceManager.get().getService(IIMNudgeAndStreakService::class.java) }
    /**
     * Its warmUp is called at the start of every click that carries a DM payload, before any
     * routing decision.
     */
    val chatRoomLazy = LazyFactory.createLazy { ServiceManager.get().getService(IIMChatRoomService::class.java) }
    /**
     * Supplies the page tag used as enter_from or pageTag in the show, click, close and status
     * reports.
     */
    fun getMainPageFragment(): IMainPageFragment = mainPageLazy.value

    // Get the DM payload from the message extras
    fun getDmPayload(message: AlveVexMessage?): ConversationItem? {
        // Yields null when the message, its extras or the "dm" entry is missing, or when that
        // entry is not a ConversationItem; onClick and onPushShown then skip their DM work, while
        // onPushFailed still reports with "-1" and empty defaults.
        return message?.getExtrasMap()?.get("dm") as? ConversationItem
    }

    // Get the interact share live content
    fun getInteractContent(message: AlveVexMessage?): ShareLiveContent? {
        // Same null rules as getDmPayload, but for the "interact" extra; a non-null result marks a
        // direct live invite, which every caller checks before the group card path.
        return message?.getExtrasMap()?.get("interact") as? ShareLiveContent
    }

    /**
     * Parse the live group mic-connect card from the lastMessage.
     * Returns a ShareLiveContent built from the card's roomId (businessId from DynamicInfo).
     * Gated behind multi_guest_enable_group_push_add_linkmic_action.
     */
    fun parseGroupInviteContent(message: AlveVexMessage?): ShareLiveContent? {
        // Checks run in order: DM payload, last message, the live setting, then message type 2000
        // with scene live_group_mic_connect; any failing check returns null before the content is
        // decoded.
        val dmItem = getDmPayload(message) ?: return null
        val msg = dmItem.lastMessage ?: return null
        val liveSettings = ServiceManager.get().getService(ILiveOuterService::class.java).liveSettings
        if (!(liveSettings.getValue(false, "multi_guest_enable_group_push_add_linkmic_action") as Boolean)) return null
        if (msg.msgType != 2000 || msg.scene != "live_group_mic_connect") return null

        return try {
            val pb2 = msg.contentPB
            // An absent or empty payload gives a null template, which fails the
            // DynamicCardTemplate check and returns null.
            val templatePB = if (pb2 != null && pb2.size() > 0) {
                TemplateDecoder.parseTemplate(pb2, 2000)
            } else {
                null
            }
            if (templatePB !is DynamicCardTemplate) return null
            // A card without dynamic info or business id yields no content; otherwise the business
            // id becomes the room id.
            val room_id = templatePB.dynamicInfo?.businessId ?: return null
            // All thirteen constructor arguments are null; only room id, owner ids and share
            // intent are filled in below.
            val shareContent = ShareLiveContent(
                null, null, null, null, null, null, null, null,
                null, null, null, null, null
            )
            shareContent.setRoomId(room_id)
            // The room owner is the card's sender, so the room opened on click is the one that
            // sender's card points to.
            shareContent.setRoomOwnerId(msg.sender.toString())
            shareContent.setRoomSecOwnerId(msg.secSender)
            // This intent differs from "multi_guest_invite_guest_invite_friend", so
            // openLiveRoomFromPush reports a group card's role as "anchor".
            shareContent.setShareLiveIntent("multi_guest_group_chat_inner_push")
            shareContent
        } catch (e: Exception) {
            null
        }
    }

    // Check if the message should be shown
    fun checkShowable(alveVexMessage: AlveVexMessage?): Boolean {
        // A direct live invite takes precedence; when present, the group card is never parsed.
        val interactContent = getInteractContent(alveVexMessage)
        if (interactContent != null) {
            // Both live paths require live_inner_push to equal 1 and the room's event check to be
            // false; for example, a setting of 0 hides the push whatever the room state.
            val liveAlveVexSwitch = PushSettingsCache.instance.getSettingInt("live_inner_push") == 1
            return liveAlveVexSwitch &&
                !ServiceManager.get().getService(ILiveOuterService::class.java)
                    .liveRoomApi.isEventEnabled(interactContent.getRoomId())
        }
        // Check group chat inline "Join live" push
        val groupInviteContent = parseGroupInviteContent(alveVexMessage)
        if (groupInviteContent != null) {
            val liveAlveVexSwitch = PushSettingsCache.instance.getSettingInt("live_inner_push") == 1
            return liveAlveVexSwitch &&
                !ServiceManager.get().getService(ILiveOuterService::class.java)
                    .liveRoomApi.isEventEnabled(groupInviteContent.getRoomId())
        }
        // Pushes with neither kind of live content are always showable.
        return true
    }

    // The light interaction platform service
    val lightInteractionService: ILightInteractionPlatformService
        get() = ServiceManager.get().getService(ILightInteractionPlatformService::class.java)

    /**
     * Reports the link-mic event and then opens the live room of the content's owner. A source of
     * 3 reports "link_accept" and puts 2 in accept_multi_guest_invite and 4 in
     * shared_invitee_enter_source; any other source reports "push" with 1 and 3. Missing owner or
     * room ids are reported as empty strings.
     */
    fun openLiveRoomFromPush(
        liveContent: ShareLiveContent,
        source: Int,
        msg: Message,
        alveVexMessage: AlveVexMessage?
    ) {
        val liveApi = ServiceManager.get().getService(ILiveOuterService::class.java).liveRoomApi
        liveApi.reportLinkMicEvent(
            getVibrateType(alveVexMessage),
            liveContent.getRoomOwnerId() ?: "",
            liveContent.getRoomId() ?: "",
            if (source == 3) "link_accept" else "push",
            if (liveContent.getShareLiveIntent() == "multi_guest_invite_guest_invite_friend") "guest" else "anchor",
            IntentMapper.map(liveContent.getShareLiveIntent()),
            null,
            null
        )

        val extras = Bundle().apply {
            // The sharer id is the DM's last message sender, taken from msg rather than from the
            // live content.
            BundleUtils.putString("share_user_id", msg.sender.toString(), this)
            BundleUtils.putString("share_live_intent", liveContent.getShareLiveIntent(), this)
            BundleUtils.putString("shared_enter_from", liveContent.getSharedEnterFrom(), this)
            BundleUtils.putString("share_live_trace_id", liveContent.getShareLiveTraceId(), this)
            putInt("accept_multi_guest_invite", if (source == 3) 2 else 1)
            putInt("shared_invitee_enter_source", if (source == 3) 4 else 3)
            BundleUtils.putString("enter_from_merge", "inner_push", this)
            BundleUtils.putString("enter_method", "inner_push", this)
            BundleUtils.putString("gd_label", "mg_invite_friend_link", this)
        }

        val user = User().apply {
            // Owner uid and secUid are copied from the content as they are and may be null.
            uid = liveContent.getRoomOwnerId()
            secUid = liveContent.getRoomSecOwnerId()
            // An unparsable room id leaves the user's room id untouched.
            liveContent.getRoomId()?.let { id ->
                runCatching { CastLongProtector.parseLong(id) }.onSuccess { roomId = it }
            }
        }

        // Fresh service lookup; the room opens with the application context rather than the
        // current activity.
        ServiceManager.get().getService(ILiveOuterService::class.java).liveRouter
            .openRoom(AppContextProvider.getAppContext(), user, null, extras)
    }

    fun reportDmPushShown(dmItem: ConversationItem) {
        // Dispatches an active status for the DM's user with source DM_INNER_PUSH and scene
        // chat_room; onClick calls this after routing every click that has a DM payload.
        ShareManagerHolder.getManager().getGate()
            .dispatch(
                ActivityStatusParams(null).apply {
                    pageTag = getMainPageFragment().getPageTag()
                    active = true
                    setSource(ContactEventSource.DM_INNER_PUSH)
                    scene = "chat_room"
                    userId = dmItem.userInfo.uid
                },
                false,
                UserSession.instance.getCurrentUserId()
            )
    }

    /**
     * Routes in order: invite messages open the AI chat handle, conversations that are not
     * single-user open the message-request page or the inbox, one-to-one and group chats open the
     * chat room, and any other type falls back to the inbox. Returns silently when no activity is
     * tracked or none can be resolved.
     */
    fun openChatFromPush(dmItem: ConversationItem, showKeyboard: Boolean) {
        val current = ActivityTracker.current() ?: return
        val act = TuxDialogHelper.findActivity(current.activity ?: return) ?: return
        // An invite last message opens the AI chat handle and never enters the chat; a missing
        // plugin makes this a no-op.
        if (dmItem.lastMessage?.let { LiveShareInviteChecker.isInvite(it) } == true) {
            val aiChatService = pluggableSpi(IAiChatFeatureService::class.java)
            aiChatService?.aiChatHandle?.open(act)
            return
        }
        // A conversation flagged single-user, or one with exactly one member, goes on to the chat
        // path; a null member list counts as not one, so an unflagged conversation without members
        // is routed away.
        if (!dmItem.isSingleUser && dmItem.members?.size != 1) {
            if (dmItem.itemType == ConversationType.AGGREGATED_MESSAGE_REQUEST) {
                IMMessageRequestAPI.instance?.open(
                    act,
                    MessageRequestPageNavParams(SystemClock.uptimeMillis(), "inner_push"),
                )
            } else {
                openInboxFallback(act)
            }
            return
        }

        // True only when a last message exists and the streak service reports it can be restored;
        // it selects the streak_restore panel and turns the default keyboard off.
        val streakParams = dmItem.lastMessage?.let { StreakServiceHolder.getStreakService().canRestoreStreak(it) } == true
        val openPanelType = if (streakParams) "streak_restore" else null
        // The mute check uses the live service only while the live chat setting is on; otherwise
        // muted is false.
        val liveOuterService = if (LiveChatSettings.enabled.value as Boolean) {
            pluggableSpi(ILiveOuterService::class.java)
        } else {
            null
        }
        val muted = liveOuterService?.liveRoomApi?.isMuted() == true

        val params =
            if (dmItem.conversationType == ChatTypeConstants.oneToOneChatType) {
                // Keyboard by default when muted, or when the keyboard was requested and the push
                // is not a streak restore, not a group and not a group invite card; for example, a
                // requested keyboard with a GroupInviteCardContent last message opens full screen
                // instead.
                val isShowKeyBoardDefault = muted ||
                    (showKeyboard && !streakParams && !dmItem.isGroup() &&
                        dmItem.lastMessage?.let { getOrParseJsonContent(it) is GroupInviteCardContent } != true)
                val isFullScreenDefault = !isShowKeyBoardDefault
                // Streak restore wins over the group-shot check; group-shot messages get their own
                // enter method and all others use "cell".
                val enterMethod = if (!streakParams) {
                    if (dmItem.lastMessage != null && GroupShotCardHelper.isGroupShotMessage(dmItem.lastMessage!!)) {
                        "inner_push_group_shot_invite"
                    } else {
                        "cell"
                    }
                } else {
                    "inner_streak_restore_reminder"
                }
                val conId = dmItem.conversationId
                // Long derived from the conversation id; used for the bot lookup and for the
                // contact fallback.
                val uid = ImSettingsHelper.getSettingLong(conId)
                val contact =
                    if (IMAIServiceAPI.instance.getService().isAiBot(conId ?: "")) {
                        val aiBotInfo = IMAIServiceAPI.instance.getBotService().getBotInfo(uid)
                        IMAIServiceAPI.instance.getBotService().getBotContact(aiBotInfo)
                    } else {
                        val firstMember = dmItem.members?.let { ListProtector.get(it, 0) }
                        firstMember
                            ?: ContactServiceHolder.getApi().getContactService().getContact(
                                uid.toString(),
                                null,
                                "im_push",
                            )
                    }
                val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(dmItem.conversationId)
                // Only an inbox type of 5 is copied into the params; any other value leaves the
                // default in place.
                val inboxType = ImSettingsHelper.parseFirstSegmentInt(dmItem.conversationId)
                EnterChatParams(act, contact).apply {
                    enterMethodForMob = enterMethod
                    chatType = if (dmItem.isGroup()) 1 else 0
                    // Jump-source token built from the currently resumed page, for navigation
                    // tracking.
                    sourceBtmToken = BtmSDK.createJumpSourceBtmToken(
                        "c3748.d40990",
                        PageFinder.via(BtmSDK.getCurrentResumedPage()),
                        null,
                    )
                    this.isFullScreenByDefault = isFullScreenDefault
                    this.isShowKeyBoardByDefault = isShowKeyBoardDefault
                    defaultOpenPanelType = openPanelType
                    // False when the store has no conversation for this id.
                    isTCM = conversation?.let {
                        ChatInfoUtils.isTcmConversation(it)
                    } == true
                    if (inboxType == 5) {
                        this.inboxType = inboxType
                    }
                }
            } else if (dmItem.conversationType == ChatTypeConstants.groupChatType) {
                // Group chats open by conversation id with type 3. Full screen and keyboard are
                // exact opposites; for example, muted forces the keyboard even on a streak
                // restore.
                val enterMethod = if (!streakParams) "cell" else "inner_streak_restore_reminder"
                EnterChatParams(act, 3, dmItem.conversationId).apply {
                    enterMethodForMob = enterMethod
                    isFullScreenByDefault = !muted && (!showKeyboard || streakParams)
                    isShowKeyBoardByDefault = muted || (showKeyboard && !streakParams)
                    defaultOpenPanelType = openPanelType
                }
            } else {
                // Unknown conversation types never reach openChat; the inbox opens instead.
                openInboxFallback(act)
                return
            }
        params.enterFromForMob = "inner_push"
        // Follows the keyboard request or mute state even when streak or card rules turned the
        // default keyboard off.
        params.quickChat = showKeyboard || muted
        // 0 when there is no last message.
        params.msgIdFromInAppPush = dmItem.lastMessage?.msgId ?: 0L

        IMServiceProvider.getIMService(false)
            .imChatService.openChat(params, null)
    }

    // Opens the chat, dismissing the push window around it when one is shown
    fun onPushClick(dmItem: ConversationItem, showKeyboard: Boolean) {
        // The controller is read once into a local, so the same instance serves the check and the
        // call; the chat opening is passed to it as the dismiss action.
        val wc = windowController
        if (wc != null) {
            wc.dismissWithAction("DM push click", { openChatFromPush(dmItem, showKeyboard) }, true)
            return
        }
        openChatFromPush(dmItem, showKeyboard)
        windowController?.dismissWithAction("DM push click", null, true)
    }

    fun openInboxFallback(
        act: Context,
    ) {
        // Opens the inbox with enter_from inner_push and enter_method cell; openChatFromPush uses
        // it for multi-member conversations that are not aggregated message requests and for
        // unknown conversation types.
        val extras = Bundle()
        BundleUtils.putString("enter_from", "inner_push", extras)
        BundleUtils.putString("enter_method", "cell", extras)
        IMServiceProvider.getIMService(false).imChatService.openInbox(
            act,
            extras,
            false,
            null,
        )
    }

    // Turn the right button into a text button and replace the content text, then show the window again
    fun setPushButtonText(textResId: Int, alveVexMessage: AlveVexMessage?) {
        // Does nothing without a message or a UI template. Right type 3 with every image field
        // cleared makes the right slot a text button, and the right schema is copied into the
        // global schema.
        val item = alveVexMessage ?: return
        val template = item.getUiTemplate() ?: return
        template.setRightType(3)
        // The activity lookup is wrapped so a failure leaves an empty string instead of throwing;
        // the button text is always the same resource, and textResId only sets the content.
        val safeActivity: Context? =
            try {
                ActivityTracker.currentOrNull()?.activity
            } catch (_: Exception) {
                null
            }
        template.setRightBtnText(safeActivity?.getString(R.string.gfi) ?: "")
        template.setRightImageUrl(null)
        template.setRightImageResId(0)
        template.setRightImageDrawable(null)
        template.setRightImageHeight(0)
        template.setRightImageWidth(0)
        template.setRightImageRadius(0)
        template.setGlobalSchemaUrl(template.getRightSchemaUrl())
        // Modify the content area text
        val safeActivity2: Context? =
            try {
                ActivityTracker.currentOrNull()?.activity
            } catch (_: Exception) {
                null
            }
        template.setContent(safeActivity2?.getString(textResId) ?: "")
        // Set before the reshow, so the next tap in onClick takes the already-rewritten branch.
        buttonTextSet = true
        // Reshow the updated text
        windowController?.showWindow(
            item,
            intArrayOf(3, 2),
            false,
            false,
        )
    }

    // Determine whether vibration is needed
    fun getVibrateType(alveVexMessage: AlveVexMessage?): Int {
        // Returns 1 or 0. Both in_app_vibrate_live_push and live_inner_push must equal 1. Then an
        // invite status other than 1 or 2 gives 1, while status 1 or 2 gives 1 only when the
        // owner's status text is "2". For example, status 2 with a null message gives 0.
        val cache = PushSettingsCache.instance
        if (cache.getSettingInt("in_app_vibrate_live_push") == 1 && cache.getSettingInt("live_inner_push") == 1) {
            val inviteStatus = ServiceManager.get().getService(ILiveOuterService::class.java)
                .liveRoomApi.getInviteStatus()
            val isAvailableNow = inviteStatus == 1 || inviteStatus == 2
            if (isAvailableNow) {
                val interactContent = getInteractContent(alveVexMessage) ?: return 0
                val roomOwnerId = interactContent.getRoomOwnerId()
                val apiResult = if (roomOwnerId != null) {
                    // A null owner id, an unknown user or a null status text all end in 0.
                    ContactServiceHolder.getApi().getContactService()
                        .getUser(roomOwnerId, null)?.let {
                            ContactServiceHolder.getApi().getUserService().getUserStatusText(it)
                        }
                } else {
                    null
                }
                if (apiResult == "2") return 1
                return 0
            }
            return 1
        }
        return 0
    }

    // Handles a tap on the DM push; the result decides whether a double-click check is still needed
    override fun onClick(action: Int, alveVexMessage: AlveVexMessage?): Boolean {
        // Routing runs only with a DM payload; the click report and the double-click flag below
        // run for every message.
        val message = getDmPayload(alveVexMessage)
        var handled = false
        if (message != null) {
            // Warmed before any branch, including the live-room paths that never open the chat
            // room.
            chatRoomLazy.value.warmUp()
            // The labelled block yields whether the click was consumed; true turns the template's
            // double-click check off and false turns it on.
            handled = run clickHandled@{
                val message2 = getDmPayload(alveVexMessage)
                val lastMsg = message2?.lastMessage
                if (lastMsg != null) {
                    // Live content is only considered when the DM has a last message, whose sender
                    // becomes share_user_id; the direct invite wins over the group card, and both
                    // return false.
                    val liveContent = getInteractContent(alveVexMessage)
                    if (liveContent != null) {
                        openLiveRoomFromPush(liveContent, action, lastMsg, alveVexMessage)
                        return@clickHandled false
                    }
                    // Check group chat inline push
                    val groupLiveContent = parseGroupInviteContent(alveVexMessage)
                    if (groupLiveContent != null) {
                        openLiveRoomFromPush(groupLiveContent, action, lastMsg, alveVexMessage)
                        return@clickHandled false
                    }
                }
                // Only action 3 goes on to the nudge and streak checks; any other action opens the
                // chat without the keyboard.
                if (action != 3) {
                    onPushClick(message, false)
                    return@clickHandled false
                }
                run nudgeChecks@{
                    // When the nudge has expired and isFiltered holds for the sender, the first
                    // tap rewrites the button and sends a nudge, and a later tap opens the chat
                    // with the keyboard.
                    if (NudgeFlags.isNudgeEnabled()) {
                        if (nudgeLazy.value.isNudgeExpired(message.lastMessage)) {
                            val lightInteractService = IMServiceProvider.getIMService(false).lightInteractService
                            val isRecentUser = lightInteractService.isFiltered(message.lastMessage?.sender?.toString())
                            if (isRecentUser) {
                                if (buttonTextSet) {
                                    if (message.conversationId != null) {
                                        onPushClick(message, true)
                                        return@clickHandled true
                                    }
                                    // Without a conversation id, fall through to the streak checks.
                                    return@nudgeChecks
                                }
                                // Rewrites the window before the nudge goes out; the click is
                                // consumed even when the conversation id is null and no nudge is
                                // sent.
                                setPushButtonText(R.string.gz5, alveVexMessage)
                                val conversationId = message.conversationId
                                if (conversationId != null) {
                                    // Target user id derived from the conversation id, as a
                                    // string.
                                    val thirdUid = ImSettingsHelper.getSettingLong(conversationId).toString()
                                    (nudgeLazy.value as ImNudgeService).sendNudge(
                                        NudgeRequest(
                                            ConversationKeyFactory.NO_FREQUENCY_CONTROL,
                                            NudgeScene.IN_APP_PUSH,
                                            toUserId = thirdUid,
                                        ),
                                        true,
                                        conversationId,
                                        MessageParams(
                                            ChatSourceType.INNER_PUSH.value,
                                            ClickSourceType.CELL.value,
                                        ),
                                        null,
                                        null,
                                    )
                                    val lastMessage = message.lastMessage
                                    if (lastMessage != null) {
                                        // The click report needs a label on the last message; the
                                        // friend check gives null when the user status is unknown.
                                        val labelStr = lightInteractionService.getMessageLabel(lastMessage)
                                        if (labelStr != null) {
                                            val userStatus = ShareManagerHolder.getManager().getStatus(ConversationKey(message.userInfo.uid))
                                            val hasLabelString = userStatus?.let { affinity -> AffinityMapper.isFriend(affinity) }
                                            lightInteractionService.tracker.reportClick(
                                                getMainPageFragment().getPageTag(),
                                                "inner_push",
                                                null,
                                                "click_push_im",
                                                lightInteractionService.buildTcmParam(hasLabelString),
                                                labelStr
                                            )
                                        }
                                    }
                                }
                                return@clickHandled true
                            }
                        }
                        // Reached when the nudge has not expired or the sender is not filtered; a
                        // ready nudge consumes the click and opens the chat only if a conversation
                        // id exists.
                        if (nudgeLazy.value.isNudgeReady(message.lastMessage)) {
                            if (message.conversationId != null) {
                                onPushClick(message, true)
                            }
                            return@clickHandled true
                        }
                    }
                }
                // Streak path, only while the streak service is enabled for DM in-app pushes.
                // Otherwise the chat opens with the keyboard, and the click counts as consumed
                // only when a conversation id exists.
                if (StreakServiceHolder.getStreakService().isEnabled(StreakScene.DM_IN_APP_PUSH)) {
                    // Group conversations with group pushes disabled open the chat directly and
                    // are not consumed.
                    if (alveVexMessage?.getExtrasMap()?.get("conversation_type") == ChatTypeConstants.groupChatType &&
                        !GroupPushSettings.isEnabled()
                    ) {
                        onPushClick(message, true)
                        return@clickHandled false
                    }
                    // An unexpired streak outside the two pet-reminder scenes opens the chat and
                    // is consumed only when the nudge is visible; expired streaks and pet-reminder
                    // scenes fall through to the rewrite-then-open flow below.
                    if (!nudgeLazy.value.isStreakExpired(message.lastMessage)) {
                        val scene = message.lastMessage?.scene
                        val isStreakPushScene = scene != null && scene in listOf(
                            "streak_pet_unlock_remind",
                            "streak_pet_waiting_remind",
                        )
                        if (!isStreakPushScene) {
                            if (nudgeLazy.value.isNudgeVisible(message.lastMessage)) {
                                if (message.conversationId != null) {
                                    onPushClick(message, true)
                                }
                                return@clickHandled true
                            }
                            onPushClick(message, true)
                            return@clickHandled false
                        }
                    }
                    // The first tap rewrites the button and binds the conversation; a tap after
                    // the rewrite opens the chat and dismisses the window. Without a conversation
                    // id neither happens, yet the click is still reported and consumed.
                    val conversationId = message.conversationId
                    if (conversationId != null) {
                        if (buttonTextSet) {
                            openChatFromPush(message, true)
                            windowController?.dismissWithAction("DM push click", null, true)
                        } else {
                            setPushButtonText(R.string.h8y, alveVexMessage)
                            (ServiceManager.get().getService(ILightInteractionPlatformService::class.java) as LightInteractionPlatformServiceImpl)
                                .bind(conversationId, true)
                        }
                    }
                    val userStatus = ShareManagerHolder.getManager().getStatus(ConversationKey(message.userInfo.uid))
                    val hasLabelString = userStatus?.let { affinity -> AffinityMapper.isFriend(affinity) }
                    lightInteractionService.tracker.reportClick(
                        getMainPageFragment().getPageTag(),
                        "inner_push",
                        null,
                        "click_push_im",
                        lightInteractionService.buildTcmParam(hasLabelString),
                        "spark"
                    )
                    return@clickHandled true
                }
                // Both paths open the same chat and differ only in the result, so a missing
                // conversation id leaves the double-click check on.
                if (message.conversationId != null) {
                    onPushClick(message, true)
                    return@clickHandled true
                }
                onPushClick(message, true)
                false
            }
            // Runs after routing for every DM click, whichever branch returned.
            reportDmPushShown(message)
        }

        // Report the click.
        alveVexMessage?.let { AlveVexServiceProxy.instance.reportPushAction(AlveVexAction.CLICK, it, "click", action) }
        // Handled clicks turn the double-click check off and unhandled ones turn it on; both
        // return true, and a missing template only skips the flag.
        if (handled) {
            val showShake2 = alveVexMessage?.getUiTemplate()
            if (showShake2 != null) {
                showShake2.setNeedDoubleClickCheck(false)
            }
            return true
        }
        val showShake3 = alveVexMessage?.getUiTemplate() ?: return true
        showShake3.setNeedDoubleClickCheck(true)
        return true
    }

    // Reports the push exposure.
    override fun onPushShown(message: AlveVexMessage?) {
        // Each exposure resets the rewrite flag, so the first tap on this push takes the first-tap
        // branches.
        buttonTextSet = false

        val userInfo = getDmPayload(message)
        // Everything below needs a DM payload.
        if (userInfo != null) {
            val liveContent = getInteractContent(message)
            if (liveContent != null) {
                val liveApi = ServiceManager.get().getService(ILiveOuterService::class.java).liveRoomApi
                // A direct live invite reports the invite result with the message's vibrate type;
                // the group card branch passes null and so gets 0 whenever the invite status is 1
                // or 2.
                liveApi.reportInviteResult(
                    getVibrateType(message),
                    liveContent.getRoomOwnerId() ?: "",
                    liveContent.getRoomId() ?: "",
                    null,
                    null,
                    null
                )
            }
            // Check group chat inline push
            val groupLiveContent = parseGroupInviteContent(message)
            if (groupLiveContent != null) {
                val liveApi = ServiceManager.get().getService(ILiveOuterService::class.java).liveRoomApi
                liveApi.reportInviteResult(
                    getVibrateType(null),
                    groupLiveContent.getRoomOwnerId() ?: "",
                    groupLiveContent.getRoomId() ?: "",
                    null,
                    null,
                    null
                )
            }
            // The status is dispatched only when the extra is exactly Boolean true.
            if (message?.getExtrasMap()?.get("dm_has_green_dot") as? Boolean == true) {
                ShareManagerHolder.getManager().getGate()
                    .dispatchStatus(ActivityStatusParams(null).apply {
                        active = true
                        setSource(ContactEventSource.DM_INNER_PUSH)
                        userId = userInfo.userInfo.uid
                    })
            }
            UserSession.instance.getCurrentUserId()
            val userId = userInfo.userInfo.uid
            // Sent for every DM push, before the light-interaction checks that may return early.
            EventReporter.onEvent(
                "show_message_inner_push",
                mapOf(
                    "enter_from" to getMainPageFragment().getPageTag(),
                    "chat_cnt" to userInfo.userInfo.count.toString(),
                    "from_user_id" to userId,
                )
            )

            // Pushes whose template has a light-interaction name skip the label report.
            if (message?.getUiTemplate()?.getLightInteractionName() != null) {
                return
            }
            val lastMessage = userInfo.lastMessage
            // The label show report needs a last message, right type 1 and a non-null label.
            if (lastMessage != null && message?.getUiTemplate()?.getRightType() == 1) {
                val labelStr = lightInteractionService.getMessageLabel(lastMessage)
                if (labelStr != null) {
                    val userStatus = ShareManagerHolder.getManager().getStatus(ConversationKey(userInfo.userInfo.uid))
                    val hasLabelString = userStatus?.let { AffinityMapper.isFriend(it) }
                    lightInteractionService.tracker.reportShow(
                        lastMessage.msgId.toString(),
                        getMainPageFragment().getPageTag(),
                        "inner_push",
                        null,
                        "click_push_im",
                        lightInteractionService.buildTcmParam(hasLabelString),
                        labelStr
                    )
                }
            }
        }
    }

    /**
     * True while the notification tab is current with its badge showing; otherwise the registry
     * flag must equal 1.
     */
    override fun canShowInApp(message: AlveVexMessage?): Boolean {
        return if (MainTabHelper.isCurrentTab("NOTIFICATION") &&
            NoticeCountTabBadgePresentProxy.instance.isShowing()
        ) {
            true
        } else {
            PushFlagRegistry.instance.getFlag() == 1
        }
    }

    override fun handleShow(message: AlveVexMessage?): Boolean {
        // Live invite pushes must pass the live checks first
        val isSimple = getInteractContent(message) == null && parseGroupInviteContent(message) == null
        if (!isSimple) {
            if (!checkShowable(message)) {
                return false
            }
        }
        // When push is disabled nothing is shown, yet true is still returned; the reused-container
        // flag is set only after a show request.
        if (AlveVexServiceProxy.instance.isPushEnabled()) {
            windowController?.showWindow(
                message,
                intArrayOf(1, 2, 3),
                true,
                true
            )
            // Mark the reused DM container as shown.
            message?.setDMPushReusedContainerShowed(true)
        }
        return true
    }

    /**
     * Always requests preloading.
     */
    override fun needsPreload(message: AlveVexMessage?): Boolean = true
    /**
     * Stores the controller first, so even a rejected message leaves windowController set for
     * later calls. Returns null without a message or when the light-interaction config rejects it;
     * otherwise the banner's tap calls onClick with the tap source as the action, and its close
     * calls onPushFailed with no error string.
     */
    override fun buildShowTask(controller: AlveVexController, alveVexMessage: AlveVexMessage?): CustomAlveVexBanner? {
        windowController = controller
        val message = alveVexMessage ?: return null
        if (!lightInteractionService.getConfig().isShowable(message)) {
            return null
        }
        return lightInteractionService.getConfig().buildBanner(
                message,
                null,
                true,
                mapOf(
                    "enter_from" to "inner_push",
                    "enter_method" to ClickSourceType.CELL.value,
                    "push_label" to (message.label ?: ""),
                    "light_interaction_enter_from" to
                        ServiceManager.get().getService(IMainPageFragment::class.java).getPageTag(),
                    "light_interaction_enter_method" to ChatSourceType.INNER_PUSH.value,
                ),
                { tapSource -> onClick(tapSource, message) },
                { isSlideUp -> onPushFailed(message, isSlideUp, null) }
            )
    }

    /**
     * Live content is reported as a page event with errJson as the reason, or "draw" for a
     * slide-up and "others" otherwise; the close event always goes out, with "-1" and an empty
     * user id when there is no DM payload.
     */
    override fun onPushFailed(message: AlveVexMessage?, isSlideUp: Boolean, errJson: String?) {
        val dmItem = getDmPayload(message)
        val liveContent = getInteractContent(message)
        if (liveContent != null) {
            val liveApi = ServiceManager.get().getService(ILiveOuterService::class.java).liveRoomApi
            liveApi.reportPageEvent(
                getVibrateType(message),
                liveContent.getRoomOwnerId() ?: "",
                liveContent.getRoomId() ?: "",
                errJson ?: if (isSlideUp) "draw" else "others"
            )
        }
        val groupLiveContent = parseGroupInviteContent(message)
        if (groupLiveContent != null) {
            val liveApi = ServiceManager.get().getService(ILiveOuterService::class.java).liveRoomApi
            liveApi.reportPageEvent(
                getVibrateType(null),
                groupLiveContent.getRoomOwnerId() ?: "",
                groupLiveContent.getRoomId() ?: "",
                errJson ?: if (isSlideUp) "draw" else "others"
            )
        }
        UserSession.instance.getCurrentUserId()
        // slide_up versus auto depends only on isSlideUp, whatever errJson holds.
        val itemTypeString = if (isSlideUp) "slide_up" else "auto"
        val countString = dmItem?.userInfo?.count?.toString() ?: "-1"
        val userId = dmItem?.userInfo?.uid ?: ""
        EventReporter.onEvent(
            "close_message_inner_push",
            mapOf(
                "enter_from" to getMainPageFragment().getPageTag(),
                "action_type" to itemTypeString,
                "chat_cnt" to countString,
                "from_user_id" to userId,
            )
        )
    }
}
