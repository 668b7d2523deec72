/*
 * Coroutine body that detaches a NativePreloadController from the shared NativePreloadCache by
 * removing its context from the cache's controllers. create rebinds the same controller to a new
 * continuation, and invoke runs that fresh copy with Unit, so every launch does the removal once
 * on its own instance.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.preload.NativePreloadController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.preload.NativePreloadController$destroyPreloadController$1", f = "ShopListPreloadManager.kt", l = {}, m = "invokeSuspend")
public final class DestroyPreloadCoroutine extends SuspendLambda implements Function2 {
    // Only its context is read here; the removal goes by that context object, not by the
    // controller itself.
    public final NativePreloadController controller;

    @Override
    public final Continuation<Unit> create(Object _argument, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DestroyPreloadCoroutine(this.controller, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DestroyPreloadCoroutine) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("NativePreloadController@2d31.destroyPreloadController$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        SettingsManager.throwOnFailure($result);
        NativePreloadCache preloadCache = NativePreloadCache.Companion.getInstance();
        Context context = this.controller.context;
        // Unit is returned whether or not anything matched the context.
        preloadCache.controllers.remove(context);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("NativePreloadController@2d31.destroyPreloadController$1");
        return unit;
    }

    public DestroyPreloadCoroutine(NativePreloadController nativePreloadController, Continuation<? super DestroyPreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.controller = nativePreloadController;
    }
}
