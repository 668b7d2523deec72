/*
 * A suspend block that runs an optional Function0 callback a single time within a trace section.
 * Each call to invoke goes through create to make a new instance carrying the same callback and
 * the supplied continuation. It then drives that new instance's body with Unit.INSTANCE. The
 * result is Unit.INSTANCE when a callback exists and null when function0 is null.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0myo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import sio.a;

@_0myo(c = "com.bytedance.android.livesdk.comp.impl.linkcore.dsl.LiveDslManagerV2$forceReadFromLocal$1$2", f = "LiveDslManagerV2.kt", l = {}, m = "invokeSuspend")
public final class LiveDslForceLocalStepTwo extends SuspendLambda2 implements Function2 {

    public final Function0<Unit> function0;

    public LiveDslForceLocalStepTwo(Function0<Unit> function0, _03KS<? super LiveDslForceLocalStepTwo> continuation) {
        super(2, (_03KS) continuation);
        this.function0 = function0;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS) new LiveDslForceLocalStepTwo(this.function0, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LiveDslManagerV2@f6ff.forceReadFromLocal$1$2");
        _07td.LJFF();
        // If ResultUtils.throwOnFailure throws for this resume value, the exception escapes before
        // the callback is touched.
        ResultUtils.throwOnFailure(obj);
        Unit unit = null;
        Function0<Unit> function0 = this.function0;
        if (function0 != null) {
            function0.invoke();
            unit = Unit.INSTANCE;
        }
        TraceSection.end("LiveDslManagerV2@f6ff.forceReadFromLocal$1$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        _03KS ks = (_03KS) obj2;
        return ((a) create(obj, ks)).invokeSuspend(Unit.INSTANCE);
    }
}
