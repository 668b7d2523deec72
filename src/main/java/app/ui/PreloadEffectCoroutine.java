/*
 * Runs a coroutine body that preloads the effect model through ServiceLocator's effect service and
 * completes with Unit without suspending. create and invoke each build a new instance on the given
 * completion, and invoke ignores its first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.social.creation.api.util.addtostory.operation.ForwardOperationManager$startCoroutineJob$1$1", f = "ForwardOperationManager.kt", l = {}, m = "invokeSuspend")
public final class PreloadEffectCoroutine extends _0mlP implements Function2 {
    public PreloadEffectCoroutine(_03KS<? super PreloadEffectCoroutine> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new PreloadEffectCoroutine((_03KS) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return new PreloadEffectCoroutine((_03KS) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ForwardOperationManager@7828.startCoroutineJob$1$1");
        // These two calls run before the preload, the second one taking the resumed value $result.
        _07td.LJFF();
        _0GeD.LIZIZ($result);
        ServiceLocator.get().getEffectService().preloadEffectModel();
        Unit result = Unit.INSTANCE;
        TraceLogger.end("ForwardOperationManager@7828.startCoroutineJob$1$1");
        return result;
    }
}
