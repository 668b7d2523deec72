/*
 * Tests whether one queued notice wrapper is a sent chat request. invoke makes a fresh instance
 * through create, stores the item on it, and runs its invokeSuspend, which returns TRUE only when
 * the wrapper's task is CHAT_REQUEST_SENT.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

/** Matches queued notices of type CHAT_REQUEST_SENT. */
@_0myo(m = "invokeSuspend", c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel$onConversationEvent$1$1", f = "BaseSingleChatNoticeViewModel.kt", l = {})
public final class ConversationRequestSentCheck extends _0mlP implements Function2 {
    // Item under test; create sets it on each new instance, and the constructor leaves it null.
    public Object item;

    public ConversationRequestSentCheck(_03KS<? super ConversationRequestSentCheck> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        ConversationRequestSentCheck conversationRequestSentCheck = new ConversationRequestSentCheck((_03KS) continuation);
        conversationRequestSentCheck.item = obj;
        return (_03KS<Unit>) (_03KS) conversationRequestSentCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.onConversationEvent$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // The item must be a ChatNoticeTaskWrapper or the cast throws; a wrapper with any other
        // task yields FALSE.
        Boolean valueOf = Boolean.valueOf(((ChatNoticeTaskWrapper) this.item).task == ChatNoticeType.CHAT_REQUEST_SENT);
        TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.onConversationEvent$1$1");
        return valueOf;
    }
}
