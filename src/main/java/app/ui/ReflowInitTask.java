/*
 * Coroutine body that registers a FollowStatusObserver2 for the owner on the relation service's
 * follow observable with observeForever, so each later status change reaches the owner.
 * observeForever ties the observer to no lifecycle, so it stays registered until removed
 * explicitly. Each run creates and registers a new observer, so running this task twice registers
 * two.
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

@_0myo(c = "com.ss.android.ugc.aweme.relation.link.ReflowSideProcessor$init$1", f = "ReflowSideProcessor.kt", l = {}, m = "invokeSuspend")
public final class ReflowInitTask extends _0mlP implements Function2 {
    public final ShareTaskOwner this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ReflowSideProcessor@9181.init$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        DefaultAccountHelper.instance.getRelationService().getRelationObservable().observeForever(new FollowStatusObserver2<>(this.this$0));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ReflowSideProcessor@9181.init$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ReflowInitTask(ShareTaskOwner shareTaskOwner, _03KS<? super ReflowInitTask> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = shareTaskOwner;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // The first argument is ignored; only the owner and the new continuation carry over.
        return (_03KS<Unit>) (_03KS) new ReflowInitTask(this.this$0, (_03KS) continuation);
    }
}
