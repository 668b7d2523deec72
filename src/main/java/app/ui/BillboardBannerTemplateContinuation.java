/*
 * Suspend continuation frame for the helper's getBannerTemplateResourceId. It keeps the resumed
 * result, the label and the template across a suspension. On resume it re-enters the helper with
 * itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardBannerEffectHelper", f = "BillboardBannerEffectHelper.kt", l = {204}, m = "getBannerTemplateResourceId")
public final class BillboardBannerTemplateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public BannerTemplate template;
    public final EffectModule helper;

    public BillboardBannerTemplateContinuation(EffectModule effectModule, Continuation<? super BillboardBannerTemplateContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = effectModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BillboardBannerEffectHelper@f22d.getBannerTemplateResourceId$1");
        this.result = obj;
        // Setting the sign bit of label marks this frame as resuming. The helper then reuses the
        // frame and its saved fields instead of the arguments, which is why a null argument is
        // passed.
        this.label |= Integer.MIN_VALUE;
        Object bannerTemplateResourceId = this.helper.getBannerTemplateResourceId(null, this);
        TraceLogger.end("BillboardBannerEffectHelper@f22d.getBannerTemplateResourceId$1");
        return bannerTemplateResourceId;
    }
}
