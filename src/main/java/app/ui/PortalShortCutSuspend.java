/*
 * Runs as a coroutine body that starts the three loads behind a portal shortcut, all sharing one
 * latch. Two images, from model and from modelRef, are loaded, and their bitmaps are delivered
 * into firstBitmap and secondBitmap. A Lottie animation is then loaded into the view held by
 * envelopeRef. Its finish callback records the result and timing on the widget, sets success, and
 * counts the latch down. The body only starts this work and returns at once; nothing here waits on
 * the latch.
 */
package app.ui;

import Y.CallbackDispatcher2;
import Y.ActionConsumer3;

import android.graphics.Bitmap;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;
import com.bytedance.android.livesdk.livesetting.redenvelope.PortalPushIntoUIUpdate;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget$addPortalShortCutWithLottie$2$1", f = "RedEnvelopeWidget.kt", l = {}, m = "invokeSuspend")
public final class PortalShortCutSuspend extends SuspendLambda implements Function2 {
    public final ImageModel model;
    // Boxed, so the second image model is read when the body runs rather than when it is built.
    public final ValueBox<ImageModel> modelRef;
    // Boxed view; the finish callbacks also read it from the box when the load ends.
    public final ValueBox<LottieView> envelopeRef;
    // Each load's callbacks receive this latch, so its initial count decides how many finishes a
    // waiter needs.
    public final CountDownLatch latch;
    public final ValueBox<Bitmap> firstBitmap;
    public final ValueBox<Bitmap> secondBitmap;
    public final BooleanHolder success;
    public final RedEnvelopeWidget widget;

    public PortalShortCutSuspend(ImageModel model, ValueBox<ImageModel> modelRef, ValueBox<LottieView> envelopeRef, CountDownLatch latch, ValueBox<Bitmap> firstBitmap, ValueBox<Bitmap> secondBitmap, BooleanHolder success, RedEnvelopeWidget widget, Continuation<? super PortalShortCutSuspend> completion) {
        super(2, (Continuation) completion);
        this.model = model;
        this.modelRef = modelRef;
        this.envelopeRef = envelopeRef;
        this.latch = latch;
        this.firstBitmap = firstBitmap;
        this.secondBitmap = secondBitmap;
        this.success = success;
        this.widget = widget;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PortalShortCutSuspend(model, modelRef, envelopeRef, latch, firstBitmap, secondBitmap, success, widget, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BaseContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(input);
        Observable4 rankImage = ImageLoader.load(model);
        CountDownLatch latch1 = latch;
        ValueBox<Bitmap> firstBitmap1 = firstBitmap;
        // The first image's consumers get the latch and firstBitmap; the second pair below gets
        // the latch and secondBitmap.
        rankImage.subscribe(new CallbackDispatcher2(latch1, firstBitmap1, 22), new ActionConsumer3(latch1, 153));
        // modelRef.element is read here, at run time.
        Observable4 rankImage1 = ImageLoader.load(modelRef.element);
        CountDownLatch latch2 = latch;
        ValueBox<Bitmap> secondBitmap1 = secondBitmap;
        rankImage1.subscribe(new CallbackDispatcher2(latch2, secondBitmap1, 23), new ActionConsumer3(latch2, 154));
        // Taken after both image loads have started, so the recorded duration measures from this
        // point.
        long startMillis = System.currentTimeMillis();
        // The setting picks between the new portal animation and the one with the ad label
        if (PortalPushIntoUIUpdate.INSTANCE.getValue()) {
            ValueBox<LottieView> envelopBox = envelopeRef;
            LottieView envelope1 = envelopBox.element;
            BooleanHolder success1 = success;
            CountDownLatch latch3 = latch;
            RedEnvelopeWidget widget1 = widget;
            // The new animation uses a fixed resource key, while the ad-label branch gets its key
            // from pickByHostSetting.
            ImageLoader9.loadLottie(envelope1, "tiktok_live_revenue_normal_1", "liveroom_portal_data_pushinto_new.zip", false, new PortalPushNewCallback(envelopBox, success1, latch3, widget1, startMillis));
        } else {
            LottieView envelope2 = envelopeRef.element;
            String name = HostSettingStringSelector.pickByHostSetting("tiktok_live_lottie_resource", "tiktok_live_revenue_normal_1");
            ValueBox<LottieView> envelopBox2 = envelopeRef;
            BooleanHolder success2 = success;
            CountDownLatch latch4 = latch;
            RedEnvelopeWidget widget2 = widget;
            // Both branches hand the callback the same box, flag, latch and start time, so callers
            // see one outcome either way.
            ImageLoader9.loadLottie(envelope2, name, "liveroom_portal_data_pushinto_ad_label.zip", false, new PortalPushAdCallback(envelopBox2, success2, latch4, widget2, startMillis));
        }
        // Returns Unit right away; the loads finish later through their callbacks.
        Unit result = Unit.INSTANCE;
        TraceLogger.end("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie$2$1");
        return result;
    }
}
