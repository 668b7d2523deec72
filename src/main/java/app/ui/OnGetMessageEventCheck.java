/*
 * Tests whether one queued notice wrapper is a sent chat request: invoke makes a fresh instance
 * through create that holds the item, then runs its invokeSuspend, which returns TRUE only for
 * task CHAT_REQUEST_SENT.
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
@_0myo(m = "invokeSuspend", c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel$onGetMessageEvent$1$5", f = "BaseCommonChatNoticeViewModel.kt", l = {})
public final class OnGetMessageEventCheck extends _0mlP implements Function2 {
    // Set by create on the new instance and left null by the constructor, so each check reads its
    // own item.
    public Object item;

    public OnGetMessageEventCheck(_03KS<? super OnGetMessageEventCheck> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        OnGetMessageEventCheck onGetMessageEventCheck = new OnGetMessageEventCheck((_03KS) continuation);
        onGetMessageEventCheck.item = obj;
        // Returns the new instance rather than this one, so invoke runs the check on it.
        return (_03KS<Unit>) (_03KS) onGetMessageEventCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.onGetMessageEvent$1$5");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // Compared by reference; the item must be a ChatNoticeTaskWrapper or the cast throws.
        Boolean valueOf = Boolean.valueOf(((ChatNoticeTaskWrapper) this.item).task == ChatNoticeType.CHAT_REQUEST_SENT);
        TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.onGetMessageEvent$1$5");
        return valueOf;
    }
}
