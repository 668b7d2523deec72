/*
 * Handles only Lynx assets. For any other resource type it returns SuccessResult22(null) at once;
 * for Lynx it chains PrepareLynxGiftResource and LynxGiftStartRenderTask.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;

public final class LynxGiftGroupTask implements GiftDownloadStep {
    @Override
    public final Object execute(Object obj, Continuation continuation) {
        GiftRenderContext ctx = (GiftRenderContext) obj;
        AssetsModel assetsModel = ctx.assetsModel;
        boolean isLynx = false;
        // A null assetsModel counts as not Lynx.
        if (assetsModel != null && assetsModel.resourceType == AssetsModel.RESOURCE_TYPE_LYNX) {
            isLynx = true;
        }

        if (!isLynx) {
            return new SuccessResult22(null);
        }

        PrepareLynxGiftResource prepare = new PrepareLynxGiftResource();
        LynxGiftStartRenderTask start = new LynxGiftStartRenderTask();
        // Preparation comes first so the start-render step runs on the downloaded resources.
        ThenTransformContinuation chain = new ThenTransformContinuation(prepare, start, null);
        return new FunctionFlowAdapter(chain).invoke(ctx, continuation);
    }

    @Override
    public final String getTag() {
        return "LynxGiftGroupTask";
    }
}
