/*
 * Coroutine body that reports no data source: it calls the captured callback with null inside a
 * trace section and returns Unit. As with the other bodies, create binds the captured callback to
 * a new continuation, and invoke creates and runs that instance at once. It finishes without
 * suspension.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* compiled from: InteractionCardViewModel.kt */
@_0myo(c = "com.ss.android.ugc.aweme.im.interactioncard.viewmodel.InteractionCardViewModel$obtainVideoResource$1$config$1", f = "InteractionCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObtainVideoResourceConfigCoroutine extends _0mlP implements Function2 {
    // Receives null from invokeSuspend, so any callback passed in must accept a missing data
    // source.
    public final Function1<DataSource, Unit> $callback;

    public ObtainVideoResourceConfigCoroutine(Function1<? super DataSource, Unit> function1, _03KS<? super ObtainVideoResourceConfigCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.$callback = (Function1<DataSource, Unit>) function1;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new ObtainVideoResourceConfigCoroutine(this.$callback, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ObtainVideoResourceConfigCoroutine) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("InteractionCardViewModel@87d.obtainVideoResource$1$config$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // Null is the only outcome of this body; no resource is looked up or mapped.
        this.$callback.invoke(null);
        Unit instance = Unit.INSTANCE;
        TraceSection.end("InteractionCardViewModel@87d.obtainVideoResource$1$config$1");
        return instance;
    }
}
