/*
 * A suspend lambda that filters conversation ids by priority score. It first keeps ids that have
 * no stored score setting, then loads those conversations from one store and reads each score from
 * the conversation's ext map. Conversations whose score reaches the configured scoring threshold
 * are collected and returned as a list. The rest have their score passed to
 * ConversationIdUtil.isSettingMatch under the priority score key, so later runs find a stored
 * value and skip them.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.util.MessageRequestKvUpdater$updatePriorityScore$3", f = "MessageRequestKvUpdater.kt", l = {}, m = "invokeSuspend")
public final class PriorityScoreUpdater extends SuspendLambda implements Function1 {

    // Ids to filter, captured at construction and passed unchanged to every copy that create
    // makes.
    public final List<String> conversationIds;

    public PriorityScoreUpdater(final List<String> conversationIds, final Continuation<? super PriorityScoreUpdater> continuation) {
        super(1, (Continuation) continuation);
        this.conversationIds = conversationIds;
    }

    @Override
    public final Continuation<Unit> create(final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PriorityScoreUpdater(this.conversationIds, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object completion) {
        // Each invoke builds a fresh instance through create and runs its invokeSuspend with Unit
        // as the result.
        return ((ContinuationImpl) (Object) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Returns the conversations without a stored priority score whose score reaches the threshold;
    // lower scores are stored for their conversation.
    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("MessageRequestKvUpdater@d42f.updatePriorityScore$3");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        ConversationStoreFactory storeFactory = ConversationStore2.Companion;
        ImBizType type = ImBizType.TIKTOK_SOCIAL_IM;
        storeFactory.getClass();
        // Always uses the store of one fixed ImBizType, whatever the ids are.
        ConversationStore2 conversationStore = ConversationStoreFactory.getStore(type);
        final List<String> list = this.conversationIds;
        ArrayList unscoredIds = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            String item = (String) element;
            JobCanceller2.ensureActive(getContext());
            String storedScore = ConversationIdUtil.getSettingValue(item, ConversationScoreKey.PRIORITY_SCORE.getKey());
            // Null and empty stored values both count as unscored; any non-empty value skips the
            // id, even one below the threshold.
            if (storedScore == null || storedScore.length() == 0) {
                unscoredIds.add(element);
            }
        }

        List<Conversation3> conversations = conversationStore.getConversationsByIds(unscoredIds);
        ArrayList newOverThresholdConversations = new ArrayList();
        for (Conversation3 conversation: conversations) {
            JobCanceller2.ensureActive(getContext());
            Map<String, String> ext = conversation.getExt();
            // The default of -1.0 stays when ext is null, lacks the key, or the parser returns
            // null; e.g. with a threshold of 0.5, an ext value of 0.7 lands in the result while a
            // missing key is passed on as "-1.0".
            double score = -1.0;

            String priorityValue = null;
            if (ext != null) {
                priorityValue = ext.get("a:message_request_priority");
            }

            if (priorityValue != null) {
                Double parsedScore = FloatParser.parseDouble(priorityValue);
                if (parsedScore != null) {
                    score = parsedScore;
                }
            }

            // The comparison is strict, so a score exactly equal to the threshold is returned
            // rather than stored.
            if (score < MessageRequestPriorityConfigHolder.getPriorityConfig().scoringThreshold) {
                ConversationIdUtil.isSettingMatch(conversation.getConversationId(), ConversationScoreKey.PRIORITY_SCORE.getKey(), String.valueOf(score));
            } else {
                newOverThresholdConversations.add(conversation);
            }
        }

        TraceLogger.end("MessageRequestKvUpdater@d42f.updatePriorityScore$3");
        return newOverThresholdConversations;
    }
}
