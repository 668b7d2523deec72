/*
 * Produces one AI template asset's NLE summary for a subscriber. It serves the value from the
 * repository's result cache unless forceRefresh is set; otherwise it requests the asset from the
 * effect API. Cache entries are keyed by asset id plus request tag. A network reply goes to
 * PhotoTemplateItemFetchCallback, which fills the same cache and emits to the same emitter.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;
import com.ss.android.ugc.aweme.services.external.TemplateScene;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetCondition;
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsQueryAdditionalParameters;
import com.ss.android.ugc.effectmanager.effect.model.MixedItemAssetsRequestBodyInfo;

import java.util.Collections;

public final class PhotoTemplateFetchSource<T> implements ResponseSource {
    public final Asset asset;
    public final String requestTag;
    public final PhotoTemplateRepo repository;
    public final boolean forceRefresh;
    public final PhotoTemplateAsset templateAsset;
    public final int templateIndex;
    public final int retryCount;

    public PhotoTemplateFetchSource(Asset asset, String str, PhotoTemplateRepo photoTemplateRepo,
                                    boolean z, PhotoTemplateAsset photoTemplateAsset, int i, int i2) {
        this.asset = asset;
        this.requestTag = str;
        this.repository = photoTemplateRepo;
        this.forceRefresh = z;
        this.templateAsset = photoTemplateAsset;
        this.templateIndex = i;
        this.retryCount = i2;
    }

    @Override
    public final void subscribe(CoverSuccessListener coverSingleEmitter) {
        // The key pairs the asset id with requestTag, so the same asset requested under another
        // tag misses the cache.
        NleAssetKey nleAssetKey = new NleAssetKey(this.asset.getAsset_id(), this.requestTag);
        NleAssetValue nleAssetValue = (NleAssetValue) this.repository.resultCache.get(nleAssetKey);
        if (nleAssetValue != null && !this.forceRefresh) {
            LogHelper2.logVerbose("PhotoTemplateRepo", "fetchItemAsset: hit cache");
            // On a cache hit the cached asset type is written back onto the asset before the
            // summary is emitted, the same as a network fetch does.
            this.asset.setAsset_type(nleAssetValue.assetType);
            coverSingleEmitter.onSuccess(nleAssetValue.nle);
        } else {
            EffectApi2 effectApi = this.repository.effectApi;
            TemplateSceneMapper.INSTANCE.getClass();
            MixedAssetsQueryAdditionalParameters mixedAssetsQueryAdditionalParameters = new MixedAssetsQueryAdditionalParameters(
                    TemplateSceneMapper.getSceneQueryPair(TemplateScene.PHOTO_TEMPLATE), "2", null);
            n requestExtra = new n();
            requestExtra.LJJII("photo_template_ai_task_id", this.templateAsset.getAiTaskId());
            requestExtra.LJJII("photo_template_operation_task_id", this.templateAsset.getOperationTaskId());
            // The value paired with template_index is templateIndex + 1, so index 0 goes out as 1.
            requestExtra.LJJIFFI(this.templateIndex + 1, "template_index");
            // The request body asks for this single asset by its id and current type, and sends
            // the extra object in its string form.
            MixedItemAssetsRequestBodyInfo mixedItemAssetsRequestBodyInfo = new MixedItemAssetsRequestBodyInfo(
                    Collections.singletonList(new AssetCondition(this.asset.getAsset_id(), "photomode_template", this.asset.getAsset_type(), null, null)),
                    null, ListUtils16.listOf(new Integer[]{0, 1}), null, requestExtra.toString(), "", null, null, null);
            // retryCount becomes the callback's try budget, so a template that is not ready yet
            // can be fetched again.
            effectApi.fetchAssetItems(mixedAssetsQueryAdditionalParameters, mixedItemAssetsRequestBodyInfo,
                    new PhotoTemplateItemFetchCallback(this.retryCount, this.repository, this.asset, nleAssetKey, (CoverSingleEmitter) coverSingleEmitter, this.templateAsset, this.templateIndex, this.requestTag));
        }
    }
}
