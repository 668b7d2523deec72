/*
 * Suspend continuation frame for the helper's realDisplayBanner. It saves two untyped values, the
 * effect service and both callbacks, so they are kept across the method's suspensions. On resume
 * it calls realDisplayBanner with five null arguments and itself, and the helper reloads its
 * inputs from these fields.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardBannerEffectHelper", f = "BillboardBannerEffectHelper.kt", l = {94, 105}, m = "realDisplayBanner")
public final class BillboardRealDisplayBannerContinuation2 extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public Object savedObject0;
    public BillboardEffectService effectService;
    public Object savedObject1;
    public Function0 callback;
    public Function1 resultCallback;
    public final EffectModule helper;

    public BillboardRealDisplayBannerContinuation2(EffectModule effectModule, Continuation<? super BillboardRealDisplayBannerContinuation2> continuation) {
        super((Continuation) continuation);
        this.helper = effectModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BillboardBannerEffectHelper@f22d.realDisplayBanner$1");
        this.result = obj;
        // OR-ing in the sign bit marks the frame as resuming. Without it, realDisplayBanner would
        // start over using the null arguments.
        this.label |= Integer.MIN_VALUE;
        Object realDisplayBanner = this.helper.realDisplayBanner(null, null, null, null, null, this);
        TraceLogger.end("BillboardBannerEffectHelper@f22d.realDisplayBanner$1");
        return realDisplayBanner;
    }
}
