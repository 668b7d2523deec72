/*
 * Contract for the AI assistant in chat: session lifecycle, whether entries and feedback may
 * appear, conversation toggles, message checks, reporting and slot creation. In the shown code
 * AiAssistantOption asks isAiAssistantReady and calls showAiEntry, FeedbackClickAction calls
 * openAiAssistant, and SmartReplyFeedbackSlot reads shouldShowFeedback, canShowInlineTip and
 * canRecall to fill its slot data.
 */
package app.ui;

import android.content.Context;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf;

import java.util.List;
import java.util.Map;

import X._03KS;
import kotlin.Unit;

public interface AiAssistantController {
    void clearSession();

    void refreshSession();

    boolean canShowEntry(Conversation3 conversation3);

    long getRequestId(boolean includeMessages);

    /**
     * SmartReplyFeedbackSlot stores this result as its hasLike flag.
     */
    boolean canShowInlineTip(ChatMessage4 message);

    void onInteractionSelected(InteractionType2 type, String text, List quotedMessageIds);

    void updateMessageExtras(ChatMessage4 message, Map<String, String> extras);

    boolean isArchived(Conversation3 conversation3);

    void setConversationMuted(BotDetailCallback callback, boolean muted);

    /**
     * SmartReplyFeedbackSlot stores this result as its hasDislike flag.
     */
    boolean canRecall(ChatMessage4 message);

    /**
     * SmartReplyFeedbackSlot passes its slot type as position, and the result sets both the slot's
     * show flag and its second constructor argument.
     */
    boolean shouldShowFeedback(int position, ChatMessage4 message, List eventTypes);

    boolean isPinnedSession(Conversation3 conversation3);

    void openChatSettings(Context context, BotDetailCallback callback);

    /**
     * FeedbackClickAction calls this with isEmpty false and source "feed_back_btn".
     */
    void openAiAssistant(Context context, ChatMessage4 message, boolean isEmpty, String source);

    /**
     * AiAssistantOption enables its inbox entry only when this is true and pro-creator mode is on.
     */
    boolean isAiAssistantReady();

    boolean isMessageEditable(ChatMessage4 message);

    void setConversationRead(BotDetailCallback callback, boolean isRead);

    /**
     * AiAssistantOption calls this with isEmpty false once a host Activity has been found.
     */
    void showAiEntry(Context context, boolean isEmpty);

    ChatFeatureListConf getChatFeatureConfig(SessionInfo sessionInfo);

    /**
     * The mute, read, pin and block toggles each take a BotDetailCallback plus the target boolean
     * state.
     */
    void setConversationPinned(BotDetailCallback callback, boolean pinned);

    /**
     * The callback receives a Boolean, an Integer and a continuation, so it can resume
     * asynchronous work when it is invoked.
     */
    void fetchFeedbackSuggestions(long requestId, int source, boolean includeMessages, ThreeArgCallback<? super Boolean, ? super Integer, ? super _03KS<? super Unit>, ? extends Object> callback);

    boolean isKeywordBlocked(String text);

    void onKeywordChanged(String query);

    ChatMessageCallback2 getMessageCallback();

    void setConversationBlocked(BotDetailCallback callback, boolean blocked);

    boolean isAiReplyAllowed(ChatMessage4 message);

    AssemType<? extends AssemHost> getUiContentFlow();

    void dispatchChatAction(BotInfoPreparedJob job);

    void refreshConversation(BotDetailCallback callback);

    /**
     * Returns a ReusedSkeletonAssembler, the base type that both feedback slot classes here
     * extend.
     */
    ReusedSkeletonAssembler<?, ?> createSlotContent(SessionInfo sessionInfo);

    ChatLabelPrefix buildSlotRequest(LabelType2 zeroDayScene, ChatMessage4 message);

    void clearSlotCache();

    void onBootFinish();

    AbstractNoticeHandler<ChatNoticeTaskWrapper> loadDataItems(ChatNoticeParams chatNoticeParams);

    void reportSmartReplyClick(String str, String eventType, boolean isFavorite);

    void showFeedbackPanel(Context context, boolean isEmpty);

    /**
     * Takes a continuation that is handed the Boolean ready state rather than returning it
     * directly.
     */
    Object awaitReadyState(_03KS<? super Boolean> continuation);

    void reportFeedbackResult(String str, String eventType, boolean isFavorite);

    /**
     * Declared with the same parameter and return types as loadDataItems.
     */
    AbstractNoticeHandler<ChatNoticeTaskWrapper> loadDataItemsSuspend(ChatNoticeParams chatNoticeParams);

    void resetState();

    Map<String, String> getTagLabels();

    AssemType<? extends UIContentAssem> getUiContentAssemFlow();
}
