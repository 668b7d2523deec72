/*
 * A suspend block that triggers an optional Function0 callback once inside a trace section. invoke
 * asks create for a new instance that keeps the same callback and takes the caller's continuation.
 * It then executes that instance's body with Unit.INSTANCE as the resume value. A null function0
 * makes the body return null; otherwise it returns Unit.INSTANCE.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0myo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import sio.a;

@_0myo(c = "com.bytedance.android.livesdk.comp.impl.linkcore.dsl.LiveDslManagerV2$handleIO$1$2", f = "LiveDslManagerV2.kt", l = {}, m = "invokeSuspend")
public final class LiveDslHandleIoStepTwo extends SuspendLambda2 implements Function2 {

    public final Function0<Unit> function0;

    public LiveDslHandleIoStepTwo(Function0<Unit> function0, _03KS<? super LiveDslHandleIoStepTwo> continuation) {
        super(2, (_03KS) continuation);
        this.function0 = function0;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS) new LiveDslHandleIoStepTwo(this.function0, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LiveDslManagerV2@f6ff.handleIO$1$2");
        _07td.LJFF();
        // The resume value is handed to ResultUtils.throwOnFailure first, so anything it throws
        // stops the block before the callback.
        ResultUtils.throwOnFailure(obj);
        Unit unit = null;
        Function0<Unit> function0 = this.function0;
        if (function0 != null) {
            function0.invoke();
            unit = Unit.INSTANCE;
        }
        TraceSection.end("LiveDslManagerV2@f6ff.handleIO$1$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        _03KS ks = (_03KS) obj2;
        return ((a) create(obj, ks)).invokeSuspend(Unit.INSTANCE);
    }
}
