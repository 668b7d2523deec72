/*
 * Coroutine body that reports batch feedback for conversation objects already in hand. Unless the
 * skip flag is set, each conversation's id becomes a key and an engine request for the tracking
 * page context. Conversations that get a request are dispatched as a "multiple" list action, and
 * the others are kept. With the skip flag, every conversation is kept. Each kept conversation is
 * then reported on its own with the skip flag. Unlike the id-based variant, no store lookup is
 * made, and a null page context does not bypass the engine pass.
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

@_0myo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.service.IMInboxBatchActionServiceImpl$batchMobChatListFeedbackByConvList$1", f = "IMInboxBatchActionServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class BatchMobFeedbackByConvListContinuation extends _0mlP implements Function2 {
    public Object scope;
    public final boolean $skipFeedbackFilter;
    public final List<Conversation3> $conversations;
    public final ChatPageContext $trackPageContext;
    public final String $enterFrom;
    public final String $enterMethod;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMInboxBatchActionServiceImpl@e929.batchMobChatListFeedbackByConvList$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // Holds the conversations that fall back to individual reporting.
        List<Conversation3> arrayList = new ArrayList<>();
        if (this.$skipFeedbackFilter) {
            // The boolean returned by addAll is boxed and discarded; only the copied elements
            // matter.
            Boolean.valueOf(arrayList.addAll(this.$conversations));
        } else {
            for (Conversation3 it : this.$conversations) {
                ConversationKey convKey$iv = new ConversationKey(ImBizType.TIKTOK_SOCIAL_IM, it.getConversationId());
                IChatListEngine engine = ChatListEngineHolder.getEngine();
                ChatPageContext chatPageContext = this.$trackPageContext;
                // Example: skip is false and there are conversations A and B, where only B yields
                // a request. B is dispatched here, and A is reported in the loop below.
                ChatListDataWrapper request = engine.createRequest(convKey$iv, chatPageContext);
                if (request != null) {
                    ChatListAnalytics.INSTANCE.dispatchListAction(request, this.$trackPageContext, this.$enterFrom, "multiple", this.$enterMethod, null);
                } else {
                    arrayList.add(it);
                }
            }
        }
        // Reports follow the input order of the kept conversations.
        for (Conversation3 filterList : arrayList) {
            ChatListAnalytics.INSTANCE.reportChatListItem(this.$enterFrom, "multiple", this.$trackPageContext, filterList, this.$enterMethod, null, this.$skipFeedbackFilter);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMInboxBatchActionServiceImpl@e929.batchMobChatListFeedbackByConvList$1");
        return unit;
    }

    // An arity of 2 tells the base class this is the two-argument invoke form.
    public BatchMobFeedbackByConvListContinuation(ChatPageContext $trackPageContext, String $enterFrom, String $enterMethod, List<Conversation3> $conversations, _03KS $completion, boolean $skipFeedbackFilter) {
        super(2, $completion);
        this.$skipFeedbackFilter = $skipFeedbackFilter;
        this.$conversations = $conversations;
        this.$trackPageContext = $trackPageContext;
        this.$enterFrom = $enterFrom;
        this.$enterMethod = $enterMethod;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        BatchMobFeedbackByConvListContinuation created = new BatchMobFeedbackByConvListContinuation(this.$trackPageContext, this.$enterFrom, this.$enterMethod, this.$conversations, continuation, this.$skipFeedbackFilter);
        // The scope is set only on the new copy.
        created.scope = value;
        return (_03KS<Unit>) (_03KS) created;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // A fresh copy per invoke keeps separate launches from sharing scope.
        return ((BatchMobFeedbackByConvListContinuation) (Object) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
