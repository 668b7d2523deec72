/*
 * A suspend block whose body calls an optional Function0 callback once and brackets that call in a
 * trace section. invoke does not run the receiver itself: create copies the callback into a fresh
 * instance bound to the given continuation. That copy's body then runs with Unit.INSTANCE. The
 * body yields Unit.INSTANCE when the callback was present, and null otherwise.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0myo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import sio.a;

@_0myo(c = "com.bytedance.android.livesdk.comp.impl.linkcore.dsl.LiveDslManagerV2$handleIO$1$3", f = "LiveDslManagerV2.kt", l = {}, m = "invokeSuspend")
public final class LiveDslHandleIoStepThree extends SuspendLambda2 implements Function2 {

    public final Function0<Unit> function0;

    public LiveDslHandleIoStepThree(Function0<Unit> function0, _03KS<? super LiveDslHandleIoStepThree> continuation) {
        super(2, (_03KS) continuation);
        this.function0 = function0;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS) new LiveDslHandleIoStepThree(this.function0, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LiveDslManagerV2@f6ff.handleIO$1$3");
        _07td.LJFF();
        // An exception from ResultUtils.throwOnFailure on the resume value leaves the callback
        // uncalled.
        ResultUtils.throwOnFailure(obj);
        Unit unit = null;
        Function0<Unit> function0 = this.function0;
        if (function0 != null) {
            function0.invoke();
            unit = Unit.INSTANCE;
        }
        TraceSection.end("LiveDslManagerV2@f6ff.handleIO$1$3");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        _03KS ks = (_03KS) obj2;
        return ((a) create(obj, ks)).invokeSuspend(Unit.INSTANCE);
    }
}
