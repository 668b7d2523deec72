/*
 * Packs seven separate jobs into one Runnable, and the constructor's taskIndex chooses the job
 * that run() performs. Job 0 resizes a text view and then posts a follow-up task. Jobs 1 to 6 each
 * build a map of string fields for one shown icon or inbox cell and send it as an analytics event.
 * The fields target, payload and rank have no fixed type, and each job casts them in its own way,
 * so the caller must pair a taskIndex with matching objects or the cast throws. run() goes through
 * a static wrapper that opens a trace section, runs the job, ignores throwables that
 * ExceptionFilter accepts and rethrows the rest.
 */
package Y;

import X.FailureResult;
import X.ResultWrapper;
import X.ScopeFactory;
import X.EventSender;
import X.TextViewUtils;
import X.ChatShowFieldsConfig;
import X.TraceLogger;
import X.ExceptionFilter;
import X.InboxSessionHolder;
import X.ImScene;
import X.MessageUtils;
import X.DispatcherHolder;
import X.ViewParamsUtils;
import X.ActivityStatusText;
import X.InboxPageKey;
import X.ChatCellMobHelper;
import X.ChatbotState;
import X.ConversationStores;
import X.ConversationStoreProvider;
import X.EnterFromHelper;
import X.InboxCellVO;
import X.ChatbotHelper;
import X.ChatShowCounter;
import X.InboxShowStats;
import X.InboxChatAnalytics;
import X.SocialGroupChatShowTask;
import X.StarIconCell;
import X.ConversationIdUtils;
import X.MiddleViewHints;
import X.MiddleViewVO;
import X.PrivateChatVO;
import X.GroupChatVO;
import X.ActivityStatusType;
import X.ContactRelationService;
import X.ContactApiProvider;
import X.ContactClickHandler;
import X.IconShowReporter;
import X.ShareRelationHelper;
import X.CoroutineLauncher;
import X.ImMessage;
import X.ImConversation;
import X.TopFriendRanker;
import X.InboxModeConfig;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature;
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationInputAnswerAssem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One instance runs one job. The fields other than taskIndex stay mutable after construction, and
 * run() reads them only when it executes.
 */
public class ShowReportRunnable implements Runnable {
    /**
     * Picks the job in run(): 0 is the layout resize, 1 to 6 are show reports, and any other value
     * makes run() do nothing.
     */
    public final int taskIndex;
    /**
     * Cast by job: a TuxTextView for job 0, an IMContact for job 1 and an InboxCellVO for jobs 2
     * to 6.
     */
    public Object target;
    /**
     * Cast by job: a GroupInvitationInputAnswerAssem for job 0, a ContactClickHandler for job 1
     * and an EventSender for jobs 2 to 6.
     */
    public Object payload;
    /**
     * Reported as the icon's or cell's list position in the show jobs. Job 0 only hands it on to
     * IntArgTaskRunnable.
     */
    public int rank;



    /**
     * Sets the text view's height to the assem's lastState and applies the changed params through
     * ViewParamsUtils. It then posts an IntArgTaskRunnable with the rank and mode 1 on the submit
     * button view, so that task runs later on that view's queue and not inline.
     */
    public final void updateLayoutHeight() {
        TextViewUtils.prepare((TuxTextView) this.target);
        ViewGroup.LayoutParams layoutParams = ((TuxTextView) this.target).getLayoutParams();
        layoutParams.height = ((GroupInvitationInputAnswerAssem) this.payload).lastState;
        ViewParamsUtils.setLayoutParams((TuxTextView) this.target, layoutParams);
        View view = (View) ((GroupInvitationInputAnswerAssem) this.payload).submitButtonView.getValue();
        // getValue() may return null, and in that case no follow-up task is posted.
        if (view != null) {
            HandlerHook.viewPost(view, new IntArgTaskRunnable(this.rank, (GroupInvitationInputAnswerAssem) this.payload, 1));
        }
    }

    /**
     * Builds the share-panel icon show event and sends it through the click handler's reporter.
     * The local str is reused, first for the display name and then for the icon type.
     */
    public final void reportIconShow() {
        String str;
        Object status = "";
        HashMap hashMap = new HashMap();
        String str2 = "";
        ContactFeature contactFeature = ContactFeature.Companion.get();
        // If ContactFeature is absent or returns a null name, to_user_id is sent as "". Note that
        // this key carries the display name, not a numeric id.
        if (contactFeature == null || (str = contactFeature.getDisplayName((IMContact) this.target)) == null) {
            str = "";
        }
        hashMap.put("to_user_id", str);
        hashMap.put("rank_index", String.valueOf(this.rank));
        IMContact iMContact = (IMContact) this.target;
        // Sets icon_type to "private" for an IMUser and "group" for an IMConversation. Any other
        // contact sends an empty icon_type.
        if (iMContact instanceof IMUser) {
            str = "private";
        } else {
            str = iMContact instanceof IMConversation ? "group" : "";
        }
        hashMap.put("icon_type", str);
        IMContact iMContact2 = (IMContact) this.target;
        // A relation type is looked up only for users, so a group contact keeps
        // share_relation_type as "".
        if (iMContact2 instanceof IMUser) {
            ShareRelationHelper shareRelationHelper = ShareRelationHelper.INSTANCE;
            shareRelationHelper.getClass();
            str2 = ShareRelationHelper.getRelationType(iMContact2, "");
        }
        hashMap.put("share_relation_type", str2);
        hashMap.put("panel_source", "share_panel");
        IMContact iMContact3 = (IMContact) this.target;
        // A non-user contact keeps the "" default, so share_follow_status is then an empty string.
        if (iMContact3 instanceof IMUser) {
            IMUser iMUser = (IMUser) iMContact3;
            if (iMUser != null) {
                status = iMUser.getFollowStatus();
            }
        }
        hashMap.put("share_follow_status", status.toString());
        IconShowReporter iconShowReporter = ((ContactClickHandler) this.payload).context.iconShowReporter;
        // If the context has no reporter, the map is built but nothing is sent.
        if (iconShowReporter != null) {
            iconShowReporter.report(hashMap);
        }
    }

    /**
     * Sends show_camera_entrance for an inbox cell's camera icon. The LinkedHashMap keeps the keys
     * in insertion order.
     */
    public final void reportCameraIconShow() {
        HashMap hashMap = new LinkedHashMap();
        // Only session type 0 gets to_user_id. That value is the peer uid taken from the session
        // id, and other session types send only conversation_id.
        if (((InboxCellVO) this.target).getSessionType() == 0) {
            hashMap.put("to_user_id", String.valueOf(ConversationIdUtils.getPeerUid(((InboxCellVO) this.target).getSessionId())));
        }
        hashMap.put("conversation_id", ((InboxCellVO) this.target).getSessionId());
        InboxChatAnalytics inboxChatAnalytics = InboxChatAnalytics.INSTANCE;
        inboxChatAnalytics.getClass();
        hashMap.put("chat_type", InboxChatAnalytics.getChatType((InboxCellVO) this.target));
        hashMap.put("enter_from", EnterFromHelper.getEnterFrom((InboxCellVO) this.target));
        hashMap.put("enter_method", "inbox_camera_icon");
        hashMap.put("rank", String.valueOf(this.rank));
        ((EventSender) this.payload).sendEvent("show_camera_entrance", hashMap);
    }

    /**
     * Both group counters are incremented before the type check, so they also grow for a cell that
     * is not a GroupChatVO and therefore sends no event.
     */
    public final void reportGroupChatShow() {
        InboxShowStats.groupChatShows++;
        ChatShowCounter.INSTANCE.getClass();
        ChatShowCounter.groupChatShowCount++;
        InboxChatAnalytics.INSTANCE.getClass();
        InboxCellVO cell = (InboxCellVO) this.target;
        int i = this.rank;
        EventSender eventSender = (EventSender) this.payload;
        // Any cell that is not a GroupChatVO sends no chat_show event.
        if (cell instanceof GroupChatVO) {
            Map params = InboxChatAnalytics.buildChatShowParams(cell);
            GroupChatVO groupChat = (GroupChatVO) cell;
            params.put("is_master", groupChat.isOwner() ? "1" : "0");
            params.put("chat_type", "group");
            params.put("is_recommended_chat", "0");
            params.put("is_snapshot", groupChat.isSnapshot() ? "1" : "0");
            ChatCellMobHelper chatCellMobHelper = ChatCellMobHelper.INSTANCE;
            Boolean showStarIcon;
            // The star flag is read only from a StarIconCell and is null otherwise. The labels
            // argument is always null for groups.
            if (cell instanceof StarIconCell && (StarIconCell) cell != null) {
                showStarIcon = ((StarIconCell) cell).getShowStarIcon();
            } else {
                showStarIcon = null;
            }
            chatCellMobHelper.getClass();
            String chatLabel = ChatCellMobHelper.buildChatLabel(showStarIcon, null);
            // An empty label string leaves chat_label out of the map entirely.
            if (chatLabel.length() > 0) {
                params.put("chat_label", chatLabel);
            }
            InboxModeConfig inboxModeConfig = InboxModeConfig.INSTANCE;
            // tab_name is added only when tab filtering is on and every link from the page key to
            // its mob value is non-null.
            if (inboxModeConfig.isTabFilterEnabled()) {
                InboxPageKey pageKey = groupChat.getPageKey();
                if (pageKey != null) {
                    FilterTabType filterTabType = pageKey.filterTabType;
                    if (filterTabType != null) {
                        String mobValue = filterTabType.getMobValue();
                        if (mobValue != null) {
                            params.put("tab_name", mobValue);
                        }
                    }
                }
            }
            params.put("inbox_mode", inboxModeConfig.getInboxMode().getMobValue());
            ChatShowFieldsConfig.INSTANCE.getClass();
            // The fields added inside this block appear only when the extra-fields config is
            // enabled. cell_order repeats the rank.
            if (ChatShowFieldsConfig.isChatShowAddFieldsEnabled()) {
                params.put("cell_order", String.valueOf(i));
                MiddleViewVO middleViewVO = groupChat.getMiddleViewVO();
                if (middleViewVO != null) {
                    String hintType = MiddleViewHints.getHintType(middleViewVO);
                    if (hintType != null) {
                        params.put("hint_type", hintType);
                    }
                }
                // mention_status is always one of the two values here and is never left out.
                if (groupChat.getHasUnreadMention()) {
                    params.put("mention_status", "mention");
                } else {
                    params.put("mention_status", "no_mention");
                }
                ActivityStatusText activityStatusTextWithType = groupChat.getActivityStatusTextWithType();
                if (activityStatusTextWithType != null) {
                    ActivityStatusType statusType = activityStatusTextWithType.statusType;
                    if (statusType != null) {
                        String eventValue = statusType.getEventValue();
                        if (eventValue != null) {
                            params.put("online_status", eventValue);
                        }
                    }
                }
                ImMessage lastMsg = groupChat.getLastMsg();
                if (lastMsg != null) {
                    // The minute gap uses integer division against currentTimeMillis, so
                    // getCreatedAt is treated as milliseconds. For example, a message 150000 ms
                    // old gives 150000 / 60000 = 2.
                    params.put("last_show_msg_create_at_gap_min", String.valueOf((System.currentTimeMillis() - lastMsg.getCreatedAt()) / 60000));
                    params.put("last_show_msg_send_by_self", String.valueOf(MessageUtils.isSentBySelf(lastMsg)));
                }
            }
            String str2 = InboxSessionHolder.sessionId;
            // If no inbox session is held, inbox_session_id is sent as "".
            if (str2 == null) {
                str2 = "";
            }
            params.put("inbox_session_id", str2);
            eventSender.sendEvent("chat_show", params);
        }
    }

    /**
     * The private-chat version of the chat_show event. As in the group job, the counters are
     * incremented before the type check.
     */
    public final void reportPrivateChatShow() {
        InboxShowStats.privateChatShows++;
        ChatShowCounter.INSTANCE.getClass();
        ChatShowCounter.privateChatShowCount++;
        InboxChatAnalytics.INSTANCE.getClass();
        InboxCellVO cell = (InboxCellVO) this.target;
        int i2 = this.rank;
        EventSender eventSender = (EventSender) this.payload;
        if (cell instanceof PrivateChatVO) {
            // is_new_chat is "1" only when the last message type is 15.
            int i3 = ((PrivateChatVO) cell).getLastMessageMsgType() == 15 ? 1 : 0;
            String chatType = InboxChatAnalytics.getChatType(cell);
            Map params = InboxChatAnalytics.buildChatShowParams(cell);
            PrivateChatVO privateChat = (PrivateChatVO) cell;
            params.put("to_user_id", String.valueOf(ConversationIdUtils.getPeerUid(privateChat.getSessionId())));
            params.put("is_new_chat", i3 != 0 ? "1" : "0");
            ChatCellMobHelper chatCellMobHelper = ChatCellMobHelper.INSTANCE;
            IMUser imUser = privateChat.getImUser();
            chatCellMobHelper.getClass();
            ChatCellMobHelper.putUserParams(imUser, params);
            params.put("chat_type", chatType);
            params.put("is_recommended_chat", "0");
            params.put("is_snapshot", privateChat.isSnapshot() ? "1" : "0");
            // help_requested is "1" only when the store has the conversation and ChatbotHelper
            // reports that help was requested. Otherwise it is "0".
            ConversationStoreProvider storeProvider = ConversationStores.provider;
            storeProvider.getClass();
            ImConversation helpConversation = ConversationStoreProvider.getStore(ImScene.TIKTOK_SOCIAL_IM).getConversation(privateChat.getSessionId());
            params.put("help_requested", helpConversation != null && ChatbotHelper.isHelpRequested(helpConversation) ? "1" : "0");
            storeProvider.getClass();
            ImConversation conversation = ConversationStoreProvider.getStore(ImScene.TIKTOK_SOCIAL_IM).getConversation(privateChat.getSessionId());
            // The chatbot fields are added only when the conversation is found and its state
            // exists. Otherwise both keys are absent, not "0".
            if (conversation != null) {
                ChatbotState chatbotState = ChatbotHelper.getChatbotState(conversation);
                if (chatbotState.exists) {
                    params.put("chatbot_state", chatbotState.state);
                    params.put("chatbot_exist", "1");
                }
            }
            String chatLabel = ChatCellMobHelper.buildChatLabel(privateChat.getShowStarIcon(), privateChat.getChatLabels());
            // z is true only for a non-empty label, so an empty label is left out, the same as in
            // the group job.
            boolean z = true;
            if (chatLabel.length() <= 0) {
                z = false;
            }
            if (z) {
                params.put("chat_label", chatLabel);
            }
            InboxModeConfig inboxModeConfig = InboxModeConfig.INSTANCE;
            if (inboxModeConfig.isTabFilterEnabled()) {
                InboxPageKey pageKey = privateChat.getPageKey();
                if (pageKey != null) {
                    FilterTabType filterTabType = pageKey.filterTabType;
                    if (filterTabType != null) {
                        String mobValue = filterTabType.getMobValue();
                        if (mobValue != null) {
                            params.put("tab_name", mobValue);
                        }
                    }
                }
            }
            params.put("inbox_mode", inboxModeConfig.getInboxMode().getMobValue());
            ChatShowFieldsConfig.INSTANCE.getClass();
            if (ChatShowFieldsConfig.isChatShowAddFieldsEnabled()) {
                params.put("cell_order", String.valueOf(i2));
                Object topFriendIndex;
                // Any throwable from the ranker is caught and stored as a FailureResult. The event
                // is then still sent, just without topk_friend_index.
                try {
                    topFriendIndex = String.valueOf(TopFriendRanker.INSTANCE.getEncourageCount(((PrivateChatVO) cell).getUid()));
                    ResultWrapper.constructor_impl(topFriendIndex);
                } catch (Throwable th) {
                    topFriendIndex = new FailureResult(th);
                    ResultWrapper.constructor_impl(topFriendIndex);
                }
                // Only a successful, non-null count string is added to the map.
                if (!ResultWrapper.isFailure_impl(topFriendIndex) && topFriendIndex != null) {
                    params.put("topk_friend_index", topFriendIndex);
                }
                MiddleViewVO middleViewVO = privateChat.getMiddleViewVO();
                if (middleViewVO != null) {
                    String hintType = MiddleViewHints.getHintType(middleViewVO);
                    if (hintType != null) {
                        params.put("hint_type", hintType);
                    }
                }
                ActivityStatusText activityStatusTextWithType = privateChat.getActivityStatusTextWithType();
                if (activityStatusTextWithType != null) {
                    ActivityStatusType statusType = activityStatusTextWithType.statusType;
                    if (statusType != null) {
                        String eventValue = statusType.getEventValue();
                        if (eventValue != null) {
                            params.put("online_status", eventValue);
                        }
                    }
                }
                ImMessage lastMsg = privateChat.getLastMsg();
                if (lastMsg != null) {
                    params.put("last_show_msg_create_at_gap_min", String.valueOf((System.currentTimeMillis() - lastMsg.getCreatedAt()) / 60000));
                    params.put("last_show_msg_send_by_self", String.valueOf(MessageUtils.isSentBySelf(lastMsg)));
                }
            }
            String str2 = InboxSessionHolder.sessionId;
            if (str2 == null) {
                str2 = "";
            }
            params.put("inbox_session_id", str2);
            eventSender.sendEvent("chat_show", params);
        }
    }

    /**
     * Builds nothing on this thread. It launches a SocialGroupChatShowTask on a scope over
     * DispatcherHolder.dispatcher, and that task sends the event later, so the wrapper's try
     * covers only the launch.
     */
    public final void reportSocialGroupChatShow() {
        InboxChatAnalytics inboxChatAnalytics = InboxChatAnalytics.INSTANCE;
        InboxCellVO cell = (InboxCellVO) this.target;
        int i = this.rank;
        EventSender eventSender = (EventSender) this.payload;
        inboxChatAnalytics.getClass();
        CoroutineLauncher.launch(ScopeFactory.create(DispatcherHolder.dispatcher), null, null, new SocialGroupChatShowTask(cell, i, eventSender, null), 3);
    }

    /**
     * Sends ttsocial_chat_cell_show for a PrivateChatVO, starting from buildSocialCellParams with
     * the rank. Other cell types send nothing.
     */
    public final void reportSocialPrivateChatShow() {
        InboxChatAnalytics.INSTANCE.getClass();
        InboxCellVO cell = (InboxCellVO) this.target;
        int i = this.rank;
        EventSender eventSender = (EventSender) this.payload;
        if (cell instanceof PrivateChatVO) {
            Map params = InboxChatAnalytics.buildSocialCellParams(cell, i);
            PrivateChatVO privateChat = (PrivateChatVO) cell;
            params.put("to_user_id", String.valueOf(ConversationIdUtils.getPeerUid(privateChat.getSessionId())));
            IMUser imUser = privateChat.getImUser();
            String str = "";
            // relation_tag is "" unless the user, the contact API, its relation service and the
            // returned tag are all non-null.
            if (imUser != null) {
                IMContactApi.Companion.getClass();
                IMContactApi contactApi = ContactApiProvider.get();
                if (contactApi != null) {
                    ContactRelationService relationService = contactApi.getRelationService();
                    if (relationService != null) {
                        String relationTag = relationService.getRelationTag(imUser);
                        if (relationTag != null) {
                            str = relationTag;
                        }
                    }
                }
            }
            params.put("relation_tag", str);
            InboxChatAnalytics.putStarIconParams((StarIconCell) cell, params);
            eventSender.sendEvent("ttsocial_chat_cell_show", params);
        }
    }

    /**
     * Each run wrapper has the same shape. It begins a trace under a fixed label, runs one job,
     * and ignores a throwable only if ExceptionFilter accepts it. The end call is reached only
     * when the job finishes or its throwable is ignored.
     */
    public static final void runUpdateLayoutHeight(ShowReportRunnable showReportRunnable) {
        String str = "GroupInvitationInputAnswerAssem@dec4.keyBoardListener$2$1$onKeyboardChanged$1$1";
        TraceLogger.begin(str);
        try {
            showReportRunnable.updateLayoutHeight();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.aegis_end(str);
    }

    public static final void runReportIconShow(ShowReportRunnable showReportRunnable) {
        String str = "NormalContactClickHandler@3dec.reportIconShow$1";
        TraceLogger.begin(str);
        try {
            showReportRunnable.reportIconShow();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.aegis_end(str);
    }

    public static final void runReportCameraIconShow(ShowReportRunnable showReportRunnable) {
        String str = "IMInboxVOListAnalytics@cf12.tryCameraIconShowTrackRunnable$1";
        TraceLogger.begin(str);
        try {
            showReportRunnable.reportCameraIconShow();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.aegis_end(str);
    }

    public static final void runReportGroupChatShow(ShowReportRunnable showReportRunnable) {
        String str = "IMInboxVOListAnalytics@cf12.tryGetGroupChatShowTrackRunnable$1";
        TraceLogger.begin(str);
        try {
            showReportRunnable.reportGroupChatShow();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.aegis_end(str);
    }

    public static final void runReportPrivateChatShow(ShowReportRunnable showReportRunnable) {
        String str = "IMInboxVOListAnalytics@cf12.tryGetPrivateChatShowTrackRunnable$1";
        TraceLogger.begin(str);
        try {
            showReportRunnable.reportPrivateChatShow();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.aegis_end(str);
    }

    public static final void runReportSocialGroupChatShow(ShowReportRunnable showReportRunnable) {
        String str = "IMInboxVOListAnalytics@cf12.tryGetSocialGroupChatShowTrackRunnable$1";
        TraceLogger.begin(str);
        try {
            showReportRunnable.reportSocialGroupChatShow();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.aegis_end(str);
    }

    public static final void runReportSocialPrivateChatShow(ShowReportRunnable showReportRunnable) {
        String str = "IMInboxVOListAnalytics@cf12.tryGetSocialPrivateChatShowTrackRunnable$1";
        TraceLogger.begin(str);
        try {
            showReportRunnable.reportSocialPrivateChatShow();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.aegis_end(str);
    }

    @Override
    public final void run() {
        // Each known index runs exactly one wrapper. Any other index falls through, and run() does
        // nothing.
        switch (this.taskIndex) {
            case 0: runUpdateLayoutHeight(this); return;
            case 1: runReportIconShow(this); return;
            case 2: runReportCameraIconShow(this); return;
            case 3: runReportGroupChatShow(this); return;
            case 4: runReportPrivateChatShow(this); return;
            case 5: runReportSocialGroupChatShow(this); return;
            case 6: runReportSocialPrivateChatShow(this); return;
        }
    }

    /**
     * The arguments come in the order target, payload, rank, taskIndex. Only taskIndex is final.
     */
    public ShowReportRunnable(Object target, Object payload, int rank, int taskIndex) {

        this.taskIndex = taskIndex;

        this.target = target;
        this.payload = payload;
        this.rank = rank;
    }

    @Override
    public String toString() {
        // Puts the job index in front of the default text, for example "3_" followed by the usual
        // class name and hash, so the job kind shows wherever the runnable is printed.
        return taskIndex + "_" + super.toString();
    }
}
