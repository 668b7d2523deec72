/*
 * Coroutine body that reports whether the device is on Wi-Fi. It asks NetworkStateUtils using the
 * application context from AppContextSupplier. The Boolean it gets back becomes the coroutine's
 * result instead of Unit. invoke makes a new stateless instance from the continuation and runs
 * invokeSuspend immediately. No suspension happens. A failed incoming result is rethrown before
 * the check.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.preload.smart.v3.SmartPreloadV3Helper$checkIsWifiStateAsync$1$1$1", f = "SmartPreloadV3Helper.kt", l = {}, m = "invokeSuspend")
public final class CheckWifiStateTask extends SuspendLambda implements Function2 {

    public CheckWifiStateTask(Continuation<? super CheckWifiStateTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckWifiStateTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // The returned object is the Wi-Fi Boolean, so callers of invoke receive it directly.
        return new CheckWifiStateTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartPreloadV3Helper@94ef.checkIsWifiStateAsync$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        AppContextSupplier.INSTANCE.getClass();
        // This is the only work done; its value is passed through unchanged as the coroutine
        // result.
        Boolean boolIsWifi = NetworkStateUtils.isWifi(AppContextSupplier.getContext());
        TraceLogger.end("SmartPreloadV3Helper@94ef.checkIsWifiStateAsync$1$1$1");
        return boolIsWifi;
    }
}
