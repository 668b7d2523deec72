/*
 * Suspendable two-argument block that, when run, asks an AlveVexManager2's push dispatcher to
 * dispatch with 0L and false, between TraceLogger begin and end calls under one label.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;
import sio.a;

@_0myo(
        c = "com.ss.android.ugc.aweme.im.push.impl.alvevex.workflow.IMAlveVexManager$triggerToShowAlveVex$1$1",
        f = "IMAlveVexManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AlveVexTriggerContinuation extends _0mlP implements Function2 {
    // The manager whose push dispatcher is used; create hands the same instance to each new copy.
    public final AlveVexManager2 manager;

    public AlveVexTriggerContinuation(final AlveVexManager2 manager, final _03KS<? super AlveVexTriggerContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.manager = manager;
    }

    @Override
    public final _03KS<Unit> create(final Object o, final _03KS<?> continuation) {
        // The first argument is ignored, so only the manager and the given continuation go into
        // the new instance.
        return (_03KS<Unit>) (_03KS) new AlveVexTriggerContinuation(this.manager, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("IMAlveVexManager@1506.triggerToShowAlveVex$1$1");
        _07td.LJFF();
        ResultUtils.checkResult(result);
        this.manager.getPushDispatcher().dispatch(0L, false);
        final Unit instance = Unit.INSTANCE;
        TraceLogger.end("IMAlveVexManager@1506.triggerToShowAlveVex$1$1");
        return instance;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each invoke builds a fresh instance through create and runs it at once, with Unit as the
        // incoming result.
        return ((a) (Object) this.create(o, (_03KS) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
