/*
 * Manages an inline chat prompt asking the user to turn on notifications. createContent builds the
 * prompt text with a tappable template, isFakeMessage runs a chain of permission, chat-kind,
 * follow-status and frequency checks, and bindMessage records the conversation, message id and
 * several display timestamps once a prompt is attached. Every path that needs an Android Context
 * reads it through the context's weak-style Reference and gives up if it is gone.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.push.DMPushInlineMsgManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

public final class NotificationPromptPolicy implements FakeMessageTracker {
    /**
     * Only type 7 is allowed.
     */
    public final Set<Integer> allowedTypes = Collections.singleton(7);

    @Override
    public FakeMsgContent createContent(ChatMessage2 context) {
        Reference iMContext = context.contextRef;
        String nickName = null;
        // A missing or cleared context reference yields null, so no prompt content is built.
        if (iMContext != null) {
            Context context2 = (Context) iMContext.get();
            if (context2 != null) {
                // Appends " %s" to the localized prompt text so the nickname can be placed after
                // it.
                String format = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(context2.getString(R.string.qny)).append(" %s"));
                String linkText = context2.getString(R.string.qnz);
                SessionInfo sessionInfo = SessionInfoHelper.getSessionInfo(context);
                // With no session info or sender, nickName stays null and is still passed to the
                // formatter.
                if (sessionInfo != null) {
                    BaseContact fromUser = sessionInfo.getSingleChatFromUser();
                    if (fromUser != null) {
                        nickName = fromUser.getNickName();
                    }
                }
                // Fills the text with the nickname and the {{s_turnOnNotification}} placeholder,
                // which the single template of type 14 links to linkText.
                return new FakeInlineMsgContent(4008,
                        ViewUtils5.format(format, Arrays.copyOf(new Object[]{nickName, "{{s_turnOnNotification}}"}, 2)),
                        Collections.singletonList(new FakeInlineMsgTemplate("s_turnOnNotification", linkText, null, 14,
                        null)), null, 8, null);
            }
        }
        return null;
    }

    @Override
    public Set<Integer> getAllowedTypes() {
        return this.allowedTypes;
    }

    @Override
    public int getMaxCount() {
        // Fixed bounds: max 3, min 1, pending 1, whatever the chat.
        return 3;
    }

    @Override
    public int getMinCount() {
        return 1;
    }

    @Override
    public boolean isFakeMessage(ChatMessage2 context) {
        Context context2;
        Reference iMContext = context.contextRef;
        // Missing or cleared context returns true without any further checks.
        if (iMContext == null || (context2 = (Context) iMContext.get()) == null) {
            return true;
        }
        boolean notificationEnabled = PermissionChecker3.areNotificationsEnabled(context2);
        boolean chatPushEnabled = UpdateSettingServiceDelegate.INSTANCE.isChatPushEnabled();
        // Evaluation continues only when notifications are off but notices are unsupported, or
        // notifications are on but chat push is off.
        if (!notificationEnabled) {
            if (InboxSettings.INSTANCE.isNoticeSupported(context2)) {
                return true;
            }
        } else if (chatPushEnabled) {
            return true;
        }
        SessionInfo sessionInfo = SessionInfoHelper.getSessionInfo(context);
        // Quick chats always return true.
        if (sessionInfo != null && sessionInfo.isQuickChat()) {
            return true;
        }
        SessionInfo friendSessionInfo = SessionInfoHelper.getSessionInfo(context);
        if (friendSessionInfo != null && friendSessionInfo.isFriendChat()) {
            SessionInfo userSessionInfo = SessionInfoHelper.getSessionInfo(context);
            if (userSessionInfo != null) {
                IMUser fromUser = userSessionInfo.getSingleChatFromUser();
                // Only follow status 2 reaches the frequency checks; any other status falls to the
                // true below.
                if (fromUser != null && fromUser.getFollowStatus() == 2) {
                    // Fails the shared frequency control check, so true is returned.
                    if (!DMPushInlineMsgManager.INSTANCE.checkUnifiedFreCtl()) {
                        return true;
                    }
                    DmPushPrefs dmPushPrefs = DmPushPrefs.INSTANCE;
                    // An absent key defaults to 1, so a never-shown popup counts as long ago: now
                    // minus 1 exceeds the 15-day limit.
                    long lastPopupTime = dmPushPrefs.getStore().getLong(DmPushPrefs.buildKey("key_last_dm_push_popup_display_timestamp"), 1L);
                    // 15 days since the last popup
                    if (System.currentTimeMillis() - lastPopupTime > 1296000000L) {
                        if (!dmPushPrefs.isEnabled()) {
                            return true;
                        }
                        // The only path to false: all earlier checks passed and
                        // DmPushNotifyChecker.check() is true.
                        return !DmPushNotifyChecker.check();
                    }
                    // Popup shown within the last 15 days, so true.
                    return true;
                }
            }
            return true;
        }
        // Chats that are not friend chats end here with true.
        return true;
    }

    @Override
    public int getPendingCount() {
        return 1;
    }

    @Override
    public void reset() {
    }

    @Override
    public void bindMessage(ChatMessage2 context, ChatMessage4 message) {
        SessionInfo sessionInfo = SessionInfoHelper.getSessionInfo(context);
        // Nothing is recorded without session info or a conversation id.
        if (sessionInfo == null) {
            return;
        }
        String conversationId = sessionInfo.getConversationId();
        if (conversationId == null) {
            return;
        }
        String messageId = message.getUuid();
        // Keyed by conversation id, so each conversation keeps its own last display time.
        DMPushInlineMsgManager.getInlineMsgStore().storeLong(conversationId, System.currentTimeMillis());
        DMPushInlineMsgManager.getInlineMsgStore().storeString("key_last_conversation_id", conversationId);
        DMPushInlineMsgManager.getInlineMsgStore().storeString("key_last_msg_uuid", messageId);
        // Each timestamp comes from its own clock read, so stored values may differ by a few
        // milliseconds.
        long currentTimeMillis = System.currentTimeMillis();
        DMPushInlineMsgManager.getCloseTimeStore().storeLong("key_inline_msg_close_time", currentTimeMillis);
        DmPushPrefs dmPushPrefs = DmPushPrefs.INSTANCE;
        dmPushPrefs.getStore().storeLong(DmPushPrefs.buildKey("key_last_dm_push_inline_display_timestamp"), System.currentTimeMillis());
    }
}
