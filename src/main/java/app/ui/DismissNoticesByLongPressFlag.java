/*
 * Tests whether one queued notice wrapper is marked for dismissal by a long press. Each invoke
 * call makes a fresh instance through create holding the item and runs its invokeSuspend, which
 * returns the longPress flag from the task's dismissed-by actions.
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

/** Matches queued notices that are dismissed by a long press. */
@_0myo(m = "invokeSuspend", c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel$dismissNoticesByLongPress$1$1", f = "BaseCommonChatNoticeViewModel.kt", l = {})
public final class DismissNoticesByLongPressFlag extends _0mlP implements Function2 {
    // Item under test, assigned by create rather than by the constructor.
    public Object item;

    public DismissNoticesByLongPressFlag(_03KS<? super DismissNoticesByLongPressFlag> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        DismissNoticesByLongPressFlag dismissNoticesByLongPressFlag = new DismissNoticesByLongPressFlag((_03KS) continuation);
        dismissNoticesByLongPressFlag.item = obj;
        return (_03KS<Unit>) (_03KS) dismissNoticesByLongPressFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.dismissNoticesByLongPress$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // Throws if the item is not a ChatNoticeTaskWrapper or its actions are null; otherwise
        // TRUE exactly when longPress is set.
        Boolean valueOf = Boolean.valueOf(((ChatNoticeTaskWrapper) this.item).task.getDismissedByActions().longPress);
        TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.dismissNoticesByLongPress$1$1");
        return valueOf;
    }
}
