/*
 * Suspend lambda that starts loading an ImageModel through ImageLoaderJvm and subscribes two
 * consumers: a SwitchConsumer given the flag, bitmap holder and latch, and an ActionConsumer3
 * given only the latch. It returns the subscription handle at once without waiting for the image,
 * so code that needs the bitmap has to wait on the latch both consumers receive. create copies all
 * four fields into a new instance for the given completion.
 */
package app.ui;

import Y.SwitchConsumer;
import Y.ActionConsumer3;

import android.graphics.Bitmap;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.bytedance.android.livesdk.impl.revenue.portal.PortalLeaf$notifyPortal$4$1", f = "PortalLeaf.kt", l = {}, m = "invokeSuspend")
public final class PortalNotifyCoroutine extends CoroutineLambda implements Function2 {
    public final CountDownLatch latch;
    // Passed to the constructor as isMvFinish; only the SwitchConsumer receives it.
    public final BooleanHolder flag;
    public final ImageModel image;
    // Shared with the SwitchConsumer alone, together with the flag and the latch.
    public final ValueBox<Bitmap> holder;

    public PortalNotifyCoroutine(ImageModel model, BooleanHolder isMvFinish, ValueBox<Bitmap> holder, CountDownLatch latch, CoroutineContinuation<? super PortalNotifyCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.image = model;
        this.flag = isMvFinish;
        this.holder = holder;
        this.latch = latch;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PortalNotifyCoroutine(this.image, this.flag, this.holder, this.latch, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PortalNotifyCoroutine) this.create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PortalLeaf@b89.notifyPortal$4$1");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        final SubscriptionHandle disposable = ImageLoaderJvm
                .load(this.image)
                .subscribe(
                        new SwitchConsumer(this.flag, this.holder, this.latch, 10),
                        new ActionConsumer3(this.latch, 208)
                );

        TraceLogger.end("PortalLeaf@b89.notifyPortal$4$1");
        return disposable;
    }
}
