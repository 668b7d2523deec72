/*
 * Handles the outcome of an interactive-gift pre-load step for a fixed list of effect ids. Failure
 * only logs a warning. Success logs the list and checks each id with isAssetsReady. It then
 * requests only the ids that are not ready, each with its own StickerAssetCallback, and hands that
 * pending list to TempListDownloadCallback to log the overall result.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class InteractiveGiftPreDownloadCallback implements AssetDownloadListener {
    public final List<Long> effectIds;

    public InteractiveGiftPreDownloadCallback(List<Long> effectIds) {
        this.effectIds = effectIds;
    }

    @Override
    public void onFailed() {
        Logger20.warn("GiftInteractiveAssetPreDownloadHelperImpl", "pre load model interactive gifts phase2 failed");
    }

    @Override
    public void onSuccess() {
        GiftTrayLogger.logIfOffline("GiftInteractiveAssetPreDownloadHelperImpl", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                .append("pre load model interactive gifts phase2 success, effectList = ").append(this.effectIds)));
        // Phase-2 of pre-download: filter out the effects that are already cached
        // and only kick off downloads for the ones still missing.
        List<Long> ids = this.effectIds;
        List<Long> tempListNotDownloaded = new ArrayList<>();
        // Each element is cast and unboxed, so a null id in the list would throw here. Example:
        // for [1, 2, 3] with only 2 ready, the pending list becomes [1, 3].
        for (Object elem : ids) {
            long assetId = ((Long) elem).longValue();
            if (!GiftPlayerInitializer.getAssetsUtils().isAssetsReady(assetId)) {
                tempListNotDownloaded.add((Long) elem);
            }
        }
        GiftTrayLogger.logIfOffline("GiftInteractiveAssetPreDownloadHelperImpl", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                .append("pre download interactive gifts phase2 prepare, effectList=").append(this.effectIds)
                .append(", tempListNotDownloaded = ").append(tempListNotDownloaded)));
        // An empty pending list means every asset is ready, so no request is made at all.
        if (!tempListNotDownloaded.isEmpty()) {
            // The LinkedHashMap keeps the pending-list order. A duplicate id collapses into one
            // map entry, while the list passed on below still holds it twice.
            HashMap<Long, StickerAssetCallback> callbacks = new LinkedHashMap<>();
            Iterator<Long> it = tempListNotDownloaded.iterator();
            while (it.hasNext()) {
                callbacks.put(Long.valueOf(it.next().longValue()), new StickerAssetCallback());
            }
            // The completion callback receives the pending list rather than the full effectIds, so
            // its logs name only what was actually requested.
            GiftPlayerInitializer.getAssetsUtils()
                    .requestAssets(callbacks, new TempListDownloadCallback(tempListNotDownloaded), 18, MapUtils5.emptyMap());
        }
    }
}
