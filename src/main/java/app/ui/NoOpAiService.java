/*
 * AiAssistantController in which no operation does anything. Void methods return at once, checks
 * answer false, the delay is 0, lookups and handler factories give null, common params are an
 * empty map, and bot content is an empty result. Because answers never depend on arguments,
 * callers must accept null from every getter and factory here.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class NoOpAiService implements AiAssistantController {
    @Override
    public final void cleanup() {
    }

    @Override
    public final void clearSession() {
    }

    @Override
    public final boolean isActive(Conversation3 conversation) {
        return false;
    }

    @Override
    public final long getDelayMillis(boolean z) {
        return 0L;
    }

    @Override
    public final boolean isRecallEnabled(Message2 message) {
        return false;
    }

    @Override
    public final void bubbleClick(BubbleScene scene, String name, List extras) {
    }

    @Override
    public final void dealWithMsgExtras(Message2 message, Map<String, String> extras) {
    }

    @Override
    public final boolean isBlocked(Conversation3 conversation) {
        return false;
    }

    @Override
    public final void setBlocked(BotDetailCallback callback, boolean isBlocked) {
    }

    @Override
    public final boolean shouldShowFeedback(Message2 message) {
        return false;
    }

    @Override
    public final boolean canShowDislikeButton(int id, Message2 message, List categories) {
        return false;
    }

    @Override
    public final boolean isArchived(Conversation3 conversation) {
        return false;
    }

    @Override
    public final void openBotDetail(Context context, BotDetailCallback callback) {
    }

    @Override
    public final void autoReply(Context context, Message2 message, boolean isTest, String enterMethod) {
    }

    @Override
    public final boolean isAiAssistantReady() {
        return false;
    }

    @Override
    public final boolean isAiReplyMessage(Message2 message) {
        return false;
    }

    @Override
    public final void pauseAutoReply(BotDetailCallback callback, boolean isPaused) {
    }

    @Override
    public final void showAiSettingsDialog(Context context, boolean isTest) {
    }

    @Override
    public final ChatFeatureListConf getChatFeatureListConf(SessionInfo sessionInfo) {
        return null;
    }

    @Override
    public final void forbidClear(BotDetailCallback callback, boolean isForbidden) {
    }

    @Override
    public final void fetchAiFeedbackRecommendItemList(long id, int type, boolean isInputMode, ThreeArgCallback<? super Boolean, ? super Integer, ? super Continuation<? super Unit>, ? extends Object> callback) {
    }

    @Override
    public final boolean isMatchForbidden(String content) {
        return false;
    }

    @Override
    public final void clearSessionContent(String conversationId) {
    }

    @Override
    public final ChatMessageCallback2 getBubbleCallback() {
        return null;
    }

    @Override
    public final void setForbidClear(BotDetailCallback callback, boolean isForbidden) {
    }

    @Override
    public final boolean isShortAnswerMessage(Message2 message) {
        return false;
    }

    @Override
    public final AssemType getEntryAssemFlow() {
        return null;
    }

    @Override
    public final void registerTaskStatusCallback(NoticeTaskObserver observer) {
    }

    @Override
    public final void removeUnifiedBotContent(BotDetailCallback callback) {
    }

    @Override
    public final SessionContentRequester<?, ?> getSessionContentRequester(SessionInfo sessionInfo) {
        return null;
    }

    @Override
    public final BotContentResult resolveBotContent(BotContentScene scene, Message2 message) {
        return new BotContentResult(false, null, null, null, 14);
    }

    @Override
    public final void initAiService() {
    }

    @Override
    public final AbstractNoticeHandler createInitialNoticeHandler(ChatNoticeParams params) {
        return null;
    }

    @Override
    public final void handleRepeatContentCallback(String messageId, String actionType, boolean isRepeat) {
    }

    @Override
    public final void leaveAiSettingsDialog(Context context, boolean isTest) {
    }

    @Override
    public final Object isAiEntryEnabled(Continuation<? super Boolean> continuation) {
        return false;
    }

    @Override
    public final void onRepeatContentShown(String messageId, String actionType, boolean isRepeat) {
    }

    @Override
    public final AbstractNoticeHandler createBottomNoticeHandler(ChatNoticeParams params) {
        return null;
    }

    @Override
    public final Map<String, String> getCommonParams() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final AssemType getInputContentAssemFlow() {
        return null;
    }

    @Override
    public final void autoClearSessionContent() {
    }

    @Override
    public final void onBootFinish() {
    }
}
