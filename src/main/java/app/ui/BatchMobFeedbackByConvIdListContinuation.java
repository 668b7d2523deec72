/*
 * Coroutine body that reports batch chat list feedback for a list of conversation ids. When
 * filtering is on and a feedback type is present, each id gets a chat list engine request. Ids
 * that get a request are dispatched at once as a "multiple" list action, and the rest collect in
 * filterList. Otherwise every id goes to filterList. The conversations for filterList are then
 * loaded from the social IM store, and each is reported on its own with the skip flag passed
 * along. create copies the captured arguments into a fresh instance and invoke runs it, so each
 * launch has its own state.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.core.chatlist.api.engine.IChatListEngine;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.service.IMInboxBatchActionServiceImpl$batchMobChatListFeedbackByConvIdList$1", f = "IMInboxBatchActionServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class BatchMobFeedbackByConvIdListContinuation extends _0mlP implements Function2 {
    public Object scope;
    public final boolean $skipFeedbackFilter;
    public final ChatPageContext $feedbackType;
    public final List<String> $conversationIds;
    public final String $enterFrom;
    public final String $enterMethod;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMInboxBatchActionServiceImpl@e929.batchMobChatListFeedbackByConvIdList$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // Collects the ids that still need per-conversation reporting after the engine pass.
        List<String> filterList = new ArrayList<>();
        ChatPageContext feedbackType;
        // Example: skip is false, the type is set, and there are three ids where the engine
        // returns a request only for the second. The second is dispatched here, and the first and
        // third go to filterList.
        if (!this.$skipFeedbackFilter && (feedbackType = this.$feedbackType) != null) {
            Iterable<String> $this$forEach$iv = this.$conversationIds;
            for (String it : $this$forEach$iv) {
                // Each id is keyed under the social IM business type before the engine lookup.
                ConversationKey convKey$iv = new ConversationKey(ImBizType.TIKTOK_SOCIAL_IM, it);
                IChatListEngine engine = ChatListEngineHolder.getEngine();
                ChatListDataWrapper request = engine.createRequest(convKey$iv, feedbackType);
                if (request != null) {
                    ChatListAnalytics.INSTANCE.dispatchListAction(request, feedbackType, this.$enterFrom, "multiple", this.$enterMethod, null);
                } else {
                    filterList.add(it);
                }
            }
        } else {
            // Skipping the filter or having a null feedback type sends every id down the fallback
            // path.
            filterList.addAll(this.$conversationIds);
        }
        // Only ids in filterList are looked up, so ids already dispatched above are not reported a
        // second time here.
        List<Conversation3> conversations = ConversationStore2.Companion.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversationsByIds(filterList);
        for (Conversation3 filterList2 : conversations) {
            // $feedbackType is passed even when it is null, which the filtered branch never does.
            ChatListAnalytics.INSTANCE.reportChatListItem(this.$enterFrom, "multiple", this.$feedbackType, filterList2, this.$enterMethod, null, this.$skipFeedbackFilter);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMInboxBatchActionServiceImpl@e929.batchMobChatListFeedbackByConvIdList$1");
        return unit;
    }

    // An arity of 2 matches the two-argument invoke form.
    public BatchMobFeedbackByConvIdListContinuation(ChatPageContext $feedbackType, String $enterFrom, String $enterMethod, List<String> $conversationIds, _03KS $completion, boolean $skipFeedbackFilter) {
        super(2, $completion);
        this.$skipFeedbackFilter = $skipFeedbackFilter;
        this.$feedbackType = $feedbackType;
        this.$conversationIds = $conversationIds;
        this.$enterFrom = $enterFrom;
        this.$enterMethod = $enterMethod;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        BatchMobFeedbackByConvIdListContinuation created = new BatchMobFeedbackByConvIdListContinuation(this.$feedbackType, this.$enterFrom, this.$enterMethod, this.$conversationIds, continuation, this.$skipFeedbackFilter);
        // The scope is stored only on the new instance; the receiver is left unchanged.
        created.scope = value;
        return (_03KS<Unit>) (_03KS) created;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a new instance and runs its body straight through, since
        // invokeSuspend returns Unit without suspending.
        return ((BatchMobFeedbackByConvIdListContinuation) (Object) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
