/*
 * Tests whether one queued notice wrapper is marked for dismissal when the input panel opens.
 * invoke creates a fresh instance holding the item through create and runs its invokeSuspend,
 * which returns the inputPanel flag of the task's dismissed-by actions as a Boolean.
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

/** Matches queued notices that are dismissed when the input panel opens. */
@_0myo(m = "invokeSuspend", c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel$dismissBannersForInputPanel$1$1", f = "BaseCommonChatNoticeViewModel.kt", l = {})
public final class DismissBannersForInputPanelFlag extends _0mlP implements Function2 {
    public Object item;

    public DismissBannersForInputPanelFlag(_03KS<? super DismissBannersForInputPanelFlag> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // A new instance per call keeps the item apart from this instance and from other calls.
        DismissBannersForInputPanelFlag dismissBannersForInputPanelFlag = new DismissBannersForInputPanelFlag((_03KS) continuation);
        dismissBannersForInputPanelFlag.item = obj;
        return (_03KS<Unit>) (_03KS) dismissBannersForInputPanelFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.dismissBannersForInputPanel$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // The item must be a ChatNoticeTaskWrapper whose task returns non-null dismissed-by
        // actions; otherwise a ClassCastException or NullPointerException is thrown.
        Boolean valueOf = Boolean.valueOf(((ChatNoticeTaskWrapper) this.item).task.getDismissedByActions().inputPanel);
        TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.dismissBannersForInputPanel$1$1");
        return valueOf;
    }
}
