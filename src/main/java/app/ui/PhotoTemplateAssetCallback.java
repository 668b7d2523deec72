/*
 * Adapts an asset-fetch listener to a single-result emitter. On success it takes the first asset
 * of the response and emits it converted to a PhotoTemplateAsset; in every other case it emits an
 * error. Each callback from the fetch produces exactly one onSuccess or onError call on the stored
 * emitter.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetItemInfo;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetItemModel;
import com.ss.android.ugc.effectmanager.effect.model.net.AssetItemResponse;

import java.util.List;

public final class PhotoTemplateAssetCallback implements IFetchAssetItemInfo {
    public final CoverSuccessListener<PhotoTemplateAsset> callback;

    public PhotoTemplateAssetCallback(CoverSingleEmitter coverSingleEmitter) {
        this.callback = coverSingleEmitter;
    }

    @Override
    public final void onFailed(ExceptionResult exceptionResult) {
        LogHelper2.logVerbose("PhotoTemplateRepo", "downloadPhotoEffectAssetById onFail " + exceptionResult);
        // A null ExceptionResult still reaches the emitter as an error, wrapped in a generic
        // RuntimeException.
        if (exceptionResult != null) {
            this.callback.onError(exceptionResult.getException());
        } else {
            this.callback.onError(new RuntimeException("downloadPhotoEffectAssetById onFail"));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        AssetItemModel assetItemModel;
        List<Asset> asset_list;
        AssetItemResponse assetItemResponse = (AssetItemResponse) obj;
        // A null response, null data, a null asset list or an empty list all give a null asset,
        // which is handled as an error below.
        Asset asset = (assetItemResponse == null || (assetItemModel = assetItemResponse.getData()) == null || (asset_list = assetItemModel.getAsset_list()) == null) ? null : (Asset) ListUtils17.firstOrNull(asset_list);
        if (asset != null) {
            LogHelper2.logVerbose("PhotoTemplateRepo", "downloadPhotoEffectAssetById " + asset);
            this.callback.onSuccess(PhotoTemplateUtils.toPhotoTemplateAsset(asset));
            return;
        }
        this.callback.onError(new RuntimeException("downloadPhotoEffectAssetById null asset"));
    }
}
