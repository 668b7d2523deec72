/*
 * When it runs, this coroutine body asks its captured product tiles component to preload its image
 * and returns Unit. create rebuilds it around the same component for a new continuation, and
 * nothing in the body suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo
(c = "com.ss.android.ugc.aweme.component.nativeproducttilescomponent.AnoleNativeProductTilesComponent$preloadImage$1$2"
        , f = "AnoleNativeProductTilesComponent.kt"
        ,l = {}
        ,m = "invokeSuspend"
)
public final class ProductPreloadCoroutine extends SuspendLambda implements Function2 {
    // component must be non-null, because preloadImage is called on it with no check.
    public final ProductTilesComponent component;
    public ProductPreloadCoroutine(ProductTilesComponent productTilesComponent, Continuation<? super ProductPreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.component = productTilesComponent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProductPreloadCoroutine(this.component, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
@Override
public final Object invokeSuspend(Object coroutineScope) {
    TraceLogger.begin("AnoleNativeProductTilesComponent@3712.preloadImage$1$2");
    IntrinsicsJvm.getCOROUTINE_SUSPENDED();
    // If the coroutine was resumed with a failure result, this fails before any preloading starts.
    ResultUtils.throwOnFailure((Object)coroutineScope);
    // This is the only work done; it runs on whatever dispatcher the caller launched the coroutine
    // on, since nothing here switches threads.
    this.component.preloadImage();
    Unit success = Unit.INSTANCE;
    TraceLogger.end("AnoleNativeProductTilesComponent@3712.preloadImage$1$2");
    return success;
}
}
