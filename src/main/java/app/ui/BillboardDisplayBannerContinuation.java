/*
 * Suspend continuation frame for the helper's displayBanner. It saves the banner info, the live
 * effect, the billboard state and both callbacks, so they survive a suspension. On resume it
 * re-enters displayBanner with four null arguments and itself as the continuation, and the helper
 * picks its inputs back up from these fields.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TopBannerInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardBannerEffectHelper", f = "BillboardBannerEffectHelper.kt", l = {43, 50, 56}, m = "displayBanner")
public final class BillboardDisplayBannerContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public TopBannerInfo bannerInfo;
    public LiveEffect liveEffect;
    public BillboardState state;
    public Function0 callback;
    public Function1 resultCallback;
    public final EffectModule helper;

    public BillboardDisplayBannerContinuation(EffectModule effectModule, Continuation<? super BillboardDisplayBannerContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = effectModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BillboardBannerEffectHelper@f22d.displayBanner$1");
        this.result = obj;
        // The high bit of label marks a resume. Without it, the helper would treat the call as a
        // fresh start and read the null arguments.
        this.label |= Integer.MIN_VALUE;
        Object displayBanner = this.helper.displayBanner(null, null, null, null, this);
        TraceLogger.end("BillboardBannerEffectHelper@f22d.displayBanner$1");
        return displayBanner;
    }
}
