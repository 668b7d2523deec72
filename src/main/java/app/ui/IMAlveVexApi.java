/*
 * Active-status API for the IM layer, extending IMSaasActiveStatusApi. It adds lifecycle calls,
 * status and conversation updates, config application and accessors for helper objects. Its
 * Companion constant refers to ShareManagerHolder.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.api.activestatus.IMSaasActiveStatusApi;

import java.util.Map;

public interface IMAlveVexApi extends IMSaasActiveStatusApi {
    public static final ShareManagerHolder Companion = ShareManagerHolder.INSTANCE;

    void applyConfig(Map<String, ActivityStatusResponse> map, ActivityStatusLogData activityStatusLogData, String str);

    FollowStateEvent followStateOf(ConversationModel3 conversationModel3);

    StringCallback4 stringCallback();

    void init();

    void updateConversation(ConversationKey3 conversationKey3);

    ActivityStatusGate statusGate();

    void start();

    void stop();

    void refresh();

    void clear();

    void onStatusEvent(ActivityStatusEvent activityStatusEvent);

    void release();

    InlineNoticeManager inlineNoticeManager();

    ShareChatController shareChatController(ActiveStatusSource activeStatusSource, boolean z);
}
