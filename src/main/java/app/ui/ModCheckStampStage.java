/*
 * Result stage that restamps the asset's JSON file and its companion when the request succeeded,
 * then always forwards the request.
 */
package app.ui;

public final class ModCheckStampStage extends ResultStage {
    public ModCheckStampStage(ResultStage resultStage) {
        super(resultStage);
    }

    @Override
    public final void handle(ResultCallback72 request) {
        GiftPlayerInitializer.getAssetsUtils().getClass();
        long assetId = request != null ? request.assetId : 0;
        Integer num = request != null ? request.variant : null;
        String path = GiftAssetCache.getAssetJson(assetId, num);
        // The path is looked up even for failed or null requests, but only a success triggers
        // stamping.
        if (request != null && request.success) {
            IntegrityStamper stager = GiftResourceStage.stamper;
            stager.getClass();
            IntegrityStamper.stampFile(request.assetId, path);
        }
        if (next != null) {
            next.handle(request);
        }
    }
}
