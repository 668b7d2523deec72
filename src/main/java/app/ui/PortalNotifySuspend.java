/*
 * Runs as a coroutine body that starts loading a portal image and returns the subscription. The
 * model is loaded through ImageLoader and subscribed with two consumers. The first consumer
 * receives the done flag, the bitmap box and the latch. The second receives only the latch. A
 * caller holding the same latch can wait on it for the load's outcome.
 */
package app.ui;

import Y.SwitchConsumer;
import Y.ActionConsumer3;

import android.graphics.Bitmap;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.portal.PortalLeaf$notifyPortal$4$2", f = "PortalLeaf.kt", l = {}, m = "invokeSuspend")
public final class PortalNotifySuspend extends SuspendLambda implements Function2 {
    public final ImageModel model;
    public final BooleanHolder done;
    public final ValueBox<Bitmap> bitmap;
    public final CountDownLatch latch;

    public PortalNotifySuspend(ImageModel model, BooleanHolder done, ValueBox<Bitmap> bitmap, CountDownLatch latch, Continuation<? super PortalNotifySuspend> completion) {
        super(2, (Continuation) completion);
        this.model = model;
        this.done = done;
        this.bitmap = bitmap;
        this.latch = latch;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a new instance over the same shared holders and latch, so results land where the
        // caller reads them.
        return (Continuation<Unit>) (Continuation) new PortalNotifySuspend(model, done, bitmap, latch, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BaseContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PortalLeaf@b89.notifyPortal$4$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // The load is only started here; nothing in this body waits on the latch.
        Disposable disposable = ImageLoader.load(model)
                .subscribe(new SwitchConsumer(done, bitmap, latch, 11), new ActionConsumer3(latch, 209)
        );
        TraceLogger.end("PortalLeaf@b89.notifyPortal$4$2");
        // The Disposable is the body's result, so the caller can keep it to cancel the load.
        return disposable;
    }
}
