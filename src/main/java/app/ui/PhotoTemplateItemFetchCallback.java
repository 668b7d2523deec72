/*
 * Handles the effect API reply to an AI template asset fetch. While more tries remain, onSuccess
 * first reads the template task status from the first asset's extra JSON. If that status is not
 * SUCCESS, it schedules a delayed re-fetch through PhotoTemplateFetchRetry. Otherwise it takes the
 * first asset's NLE summary, caches it under the shared key, updates the asset type and emits the
 * summary. Failures and missing summaries are emitted as errors whose cause carries the
 * FETCH_AI_ASSET_FAIL value.
 */
package app.ui;

import Y.ActionConsumer3;

import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetItemInfo;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetItemModel;
import com.ss.android.ugc.effectmanager.effect.model.BusinessExtra;
import com.ss.android.ugc.effectmanager.effect.model.net.AssetItemResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhotoTemplateItemFetchCallback implements IFetchAssetItemInfo {
    public final CoverSuccessListener<String> callback;
    /**
     * Tries left, counting this one; the status is checked only while at least one more try
     * remains.
     */
    public final int maxTryCount;
    public final NleAssetKey key;
    public final Asset asset;
    public final PhotoTemplateAsset templateAsset;
    public final PhotoTemplateRepo repository;
    public final String requestTag;
    public final int templateIndex;

    public PhotoTemplateItemFetchCallback(int i, PhotoTemplateRepo photoTemplateRepo, Asset asset,
                                          NleAssetKey nleAssetKey, CoverSingleEmitter coverSingleEmitter,
                                          PhotoTemplateAsset photoTemplateAsset, int i2, String str) {
        this.maxTryCount = i;
        this.repository = photoTemplateRepo;
        this.asset = asset;
        this.key = nleAssetKey;
        this.callback = coverSingleEmitter;
        this.templateAsset = photoTemplateAsset;
        this.templateIndex = i2;
        this.requestTag = str;
    }

    @Override
    public final void onFailed(ExceptionResult exceptionResult) {
        CoverSuccessListener<String> coverSingleEmitter = this.callback;
        Exception exception;
        // A null result or a null exception is replaced, so the emitter always receives a non-null
        // error.
        if (exceptionResult == null || (exception = exceptionResult.getException()) == null) {
            exception = new RuntimeException("fetchItemAsset: failed with null exception",
                    new RuntimeException(String.valueOf(EditSource.FETCH_AI_ASSET_FAIL.getValue())));
        }
        coverSingleEmitter.onError(exception);
    }

    @Override
    public final void onSuccess(Object obj) {
        AssetItemModel assetItemModel;
        String nle_summary;
        String str;
        AssetItemResponse assetItemResponse = (AssetItemResponse) obj;
        // With maxTryCount 3 the status is checked and a retry would get 2; with maxTryCount 1 the
        // check is skipped and this reply is treated as final.
        if (this.maxTryCount - 1 >= 1) {
            PhotoTemplateRepo photoTemplateRepo = this.repository;
            photoTemplateRepo.getClass();
            // Starts as NOT_FOUND, so a missing response, list, first asset or extra also leads to
            // a retry.
            int status = PhotoTemplateTaskStatus.NOT_FOUND.getStatus();
            // The do-while(false) body runs exactly once and only scopes the nested lookups.
            do {
                if (assetItemResponse == null || (assetItemModel = assetItemResponse.getData()) == null) {
                    assetItemModel = null;
                } else {
                    List<Asset> asset_list = assetItemModel.getAsset_list();
                    if (asset_list != null) {
                        Asset asset = (Asset) ListUtils17.firstOrNull(asset_list);
                        if (asset != null && (str = asset.getExtra()) != null) {
                            try {
                                // optInt keeps the NOT_FOUND default when the key is absent or its
                                // value is not numeric.
                                status = new JSONObject(str).optInt("photo_template_task_status", status);
                            } catch (JSONException ignored) {
                                // extra is not valid JSON: keep the NOT_FOUND status
                            }
                        }
                    }
                }
            } while (false);
            if (status != PhotoTemplateTaskStatus.SUCCESS.getStatus()) {
                LogHelper2.logVerbose("PhotoTemplateRepo", "fetchItemAsset: dont have AI Template restTryCnt " + (this.maxTryCount - 1));
                // After one second the whole fetch runs again with one fewer try; both subscriber
                // arguments wrap this same callback.
                ApiCall2.delay(1L, TimeUnit.SECONDS)
                        .map(new PhotoTemplateFetchRetry(this.repository, this.templateAsset, this.templateIndex, this.maxTryCount - 1, this.requestTag))
                        .subscribe(new ActionConsumer3(this.callback, 125), new ActionConsumer3(this.callback, 126));
                // Returning here leaves the emitter to be completed by the retry chain instead of
                // by this reply.
                return;
            }
        }
        boolean handled = false;
        // assetItemModel is read again here because the status block may have skipped the lookup
        // or left it null.
        if (assetItemResponse != null && (assetItemModel = assetItemResponse.getData()) != null) {
            List<Asset> asset_list2 = assetItemModel.getAsset_list();
            Asset asset2 = asset_list2 != null ? (Asset) ListUtils17.firstOrNull(asset_list2) : null;
            if (asset2 != null) {
                BusinessExtra business_extra = asset2.getBusiness_extra();
                if (business_extra != null && (nle_summary = business_extra.getNle_summary()) != null) {
                    this.asset.setAsset_type(asset2.getAsset_type());
                    // The cached entry lets a later subscription with the same key skip the
                    // network unless forceRefresh is set.
                    this.repository.resultCache.put(this.key, new NleAssetValue(nle_summary, asset2.getAsset_type()));
                    this.callback.onSuccess(nle_summary);
                    handled = true;
                }
            }
        }
        // Any missing link (response, data, list, first asset, business extra or summary) ends in
        // a single error, so the emitter is always completed.
        if (!handled) {
            this.callback
                    .onError(new RuntimeException("fetchItemAsset: failed with null asset", new RuntimeException(String.valueOf(EditSource.FETCH_AI_ASSET_FAIL.getValue()))));
        }
    }
}
