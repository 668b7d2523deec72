/*
 * Suspend lambda that loads a drawable for its GeckoRemoteImage's url and path through
 * DrawableLoader and returns it as the coroutine result. create makes a fresh instance bound to
 * the same image. invoke runs create, then invokeSuspend with Unit.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.bytedance.android.live.uikit.remoteimage.GeckoRemoteImage$loader$1$start$1$1", f = "GeckoRemoteImage.kt", l = {}, m = "invokeSuspend")
public final class GeckoRemoteImageLoadCoroutine extends SuspendLambda implements Function2 {
    public final GeckoRemoteImage owner;

    public GeckoRemoteImageLoadCoroutine(GeckoRemoteImage image, Continuation<? super GeckoRemoteImageLoadCoroutine> continuation) {
        super(2, continuation);
        this.owner = image;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new GeckoRemoteImageLoadCoroutine(owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GeckoRemoteImageLoadCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("GeckoRemoteImage@869c.loader$1$start$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed incoming result is rethrown here before any load starts.
        ResultUtils.throwOnFailure(result);
        GeckoRemoteImage image = owner;
        // The load runs synchronously with no suspension point, so it holds whichever dispatcher
        // thread runs this coroutine until the drawable is ready.
        Drawable drawable = DrawableLoader.loadDrawable(image.url, image.geckoPath);
        TraceSection.end("GeckoRemoteImage@869c.loader$1$start$1$1");
        return drawable;
    }
}
