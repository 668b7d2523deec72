/*
 * Coroutine body that reports one image-compression measurement as the visual_search_zip_bitmap
 * event. The constructor captures the compression cost, the scaling inputs, the quality, the
 * output size, the network type and an optional scene. create builds a fresh copy bound to a new
 * continuation. invoke creates that copy and runs it. invokeSuspend fills an EventParams3 and
 * sends it inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.eventlog.VisualSearchMobHelper$mobZipBitmap$1", f = "VisualSearchMobHelper.kt", l = {}, m = "invokeSuspend")
public final class MobZipBitmapSuspendLambda extends SuspendLambda implements Function2 {
    public final long $zipCost;
    public final float $minScaleLength;
    public final float $scaleRatio;
    public final int $quality;
    public final int $outputSize;
    public final NetworkQualityKey $networkType;
    public final ZipBitmapScene $scene;

    public MobZipBitmapSuspendLambda(long zipCost, float minScaleLength, float scaleRatio, int quality, int outputSize, NetworkQualityKey networkType, ZipBitmapScene scene, Continuation<? super MobZipBitmapSuspendLambda> continuation) {
        // Arity 2 matches Function2: a receiver argument plus the continuation.
        super(2, (Continuation) continuation);
        this.$zipCost = zipCost;
        this.$minScaleLength = minScaleLength;
        this.$scaleRatio = scaleRatio;
        this.$quality = quality;
        this.$outputSize = outputSize;
        this.$networkType = networkType;
        this.$scene = scene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MobZipBitmapSuspendLambda(this.$zipCost, this.$minScaleLength, this.$scaleRatio, this.$quality, this.$outputSize, this.$networkType, this.$scene, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument only passes through create, and none of the captured values depend on
        // it.
        return ((MobZipBitmapSuspendLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String traceName = "VisualSearchMobHelper@3ecd.mobZipBitmap$1";
        TraceSection.begin(traceName);
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // The resumed result is checked before any event parameter is built.
        ResultUtils.throwOnFailure(obj);
        EventParams3 eventParams = new EventParams3();
        eventParams.putLong(this.$zipCost, "zip_cost");
        eventParams.putFloat(this.$minScaleLength, "bitmap_min_scale_length");
        eventParams.putFloat(this.$scaleRatio, "bitmap_scale_ratio");
        eventParams.putInt(this.$quality, "image_quality");
        eventParams.putInt(this.$outputSize, "final_image_size");
        // The network type goes through putSanitized while the scene uses putString, and the scene
        // is added only when it is non-null.
        eventParams.putSanitized("network_type", this.$networkType.getValue());
        ZipBitmapScene scene = this.$scene;
        if (scene != null) {
            eventParams.putString("scene", scene.getValue());
        }
        String eventName = "visual_search_zip_bitmap";
        EventLogger13.trackEventAll(eventName, eventParams.params);
        Unit unit = Unit.LIZ;
        TraceSection.end(traceName);
        return unit;
    }
}
