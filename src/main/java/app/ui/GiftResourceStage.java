/*
 * Request stage that decides whether a gift asset is already usable locally. If the asset is ready
 * and either the integrity setting is off for it or its ".modCheck" companion matches, the request
 * is completed at once with the asset's JSON path. If the companion does not match, the mismatch
 * is reported, the cached copy is marked not loaded and deleted, and the request is refetched. If
 * the asset is not ready, it is fetched. A fetched request goes to the next stage with
 * ModCheckStampStage in front of the caller's stage, so success restamps the files.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceIntegrityCheckSetting;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GiftResourceStage extends RequestStage2 {
    /**
     * stampFile is static, so this shared instance is only used as a receiver.
     */
    public static final IntegrityStamper stamper = new IntegrityStamper();

    public GiftResourceStage(AssetsManager assetsManager) {
        super(assetsManager);
    }

    /**
     * Stamps the file at str, then marks the request successful and DONE. The assetId becomes the
     * value and the path the message, and the request is handed to stage, which must be non-null.
     * A null request stamps asset id 0 and passes null on.
     */
    public static void finishStamp(String str, ResultCallback72 request, ResultStage stage) {
        stamper.getClass();
        IntegrityStamper.stampFile(request != null ? request.assetId : 0, str);
        if (request != null) {
            request.success = true;
            request.resultValue = request.assetId;
            request.state = RequestState.DONE;
            request.resultMessage = str;
        }
        stage.handle(request);
    }

    /**
     * Sends one integrity event. A null result logs error code 0 and an empty message, which is
     * how the passing path calls it. A null model logs effect id and resource type 0.
     */
    public static void reportIntegrity(PlayResult2 result, AssetsModel model) {
        EventLogBuilder event = LiveEventFactory.createEvent("gift_effect_resource_integrity_check");
        event.putValue(Integer.valueOf(result != null ? result.errorCode : 0), "error_code");
        String str;
        if (result == null || (str = result.errorMessage) == null) {
            str = "";
        }
        event.putValue(str, "error_msg");
        event.putValue(Long.valueOf(model != null ? model.id : 0L), "effect_id");
        event.putValue(Integer.valueOf(model != null ? model.resourceType : 0), "resource_type");
        event.send();
    }

    @Override
    public final void handle(ResultStage stage, ResultCallback72 request) {
        Long l;
        Integer num;
        boolean z;
        if (request != null) {
            // With a resource task, the manager decides readiness. Otherwise availability is
            // looked up by asset id and variant.
            GiftResourceTask resourceTask = request.resourceTask;
            if (resourceTask != null) {
                z = GiftResourceManager.getInstance().isReady(resourceTask);
            } else {
                if (request != null) {
                    l = Long.valueOf(request.assetId);
                    num = request.variant;
                } else {
                    l = null;
                    num = null;
                }
                z = GiftLookup.isAssetModelAvailable(num, l);
            }
        } else {
            // A null request is looked up with a null id and a null variant.
            l = null;
            num = null;
            z = GiftLookup.isAssetModelAvailable(num, l);
        }
        if (z) {
            GiftAssetsUtils assetsUtils = GiftPlayerInitializer.getAssetsUtils();
            long assetId = request != null ? request.assetId : 0L;
            Integer variant = request != null ? request.variant : null;
            assetsUtils.getClass();
            // This path is both the file whose companion is checked and the message the request
            // completes with.
            String path = GiftAssetCache.getAssetJson(assetId, variant);

            GiftAssetsUtils assetsUtils2 = GiftPlayerInitializer.getAssetsUtils();
            long assetVal = request != null ? request.assetId : 0L;
            assetsUtils2.getClass();
            AssetsModel model = GiftAssetCache.findAsset(assetVal);
            // With the check off for this model, the request completes without comparing any
            // companion file.
            if (!LiveGiftResourceIntegrityCheckSetting.INSTANCE.isEnabled(model)) {
                finishStamp(path, request, stage);
                return;
            }

            // The ".modCheck" companion file is stamped with the same modification time as the resource.
            File aFile = new LocalFile(path);
            File modCheckFile = new LocalFile(path + ".modCheck");
            // The check passes when the resource file is missing, in which case stampFile then
            // does nothing, or when the companion's time equals the resource's. A companion at
            // time T against a resource at T passes; a companion at T−5 fails with code 2.
            if (!aFile.exists() || modCheckFile.exists() && modCheckFile.lastModified() == aFile.lastModified()) {
                reportIntegrity(null, model);
                finishStamp(path, request, stage);
                return;
            }
            // Code 1 means the companion is missing, and code 2 means its modification time
            // differs.
            reportIntegrity(!modCheckFile.exists() ? new PlayResult2(1, ".modCheck not exist", null)
                    : new PlayResult2(2, ".modCheck modify time inconsistency", null), model);

            // Invalidate the cached copy of the inconsistent resource.
            GiftAssetsUtils assetsUtils3 = GiftPlayerInitializer.getAssetsUtils();
            // The cached model is found by id, either by scanning assetsModels or by a map lookup
            // when the cache option is enabled.
            long cachedId = 0L;
            Integer num3;
            if (request != null) {
                cachedId = request.assetId;
                num3 = request.variant;
            } else {
                num3 = null;
            }
            assetsUtils3.getClass();
            AssetsModel assetsModel = null;
            if (!GiftReceiveFlowFluencyOptSetting.INSTANCE.getAssetsModelCacheOpt()) {
                for (Object candidate : GiftAssetCache.assetsModels) {
                    if (((AssetsModel) candidate).id == cachedId) {
                        assetsModel = (AssetsModel) candidate;
                        break;
                    }
                }
            } else {
                assetsModel = GiftAssetCache.assetsModelMap.get(cachedId);
            }

            if (assetsModel != null) {
                GiftAssetCache cache = GiftAssetCache.INSTANCE;
                GiftResourceTask task = GiftAssetCache.getTaskFactory().createTask(assetsModel, 0, num3);
                GiftResourceManager resourceManager = GiftResourceManager.getInstance();
                Map<String, Pair<Boolean, Long>> loadingMap = resourceManager.loadingMap;
                String cacheKey = task.cacheKey;
                // The key is recorded as not loaded, with the current time, before the cached file
                // is deleted.
                Pair<Boolean, Long> loadingState = new Pair<>(Boolean.FALSE, System.currentTimeMillis());
                ((ConcurrentHashMap) loadingMap).put(cacheKey, loadingState);
                String cachedPath = resourceManager.cacheManager.resolver.getPath(task);
                if (cachedPath != null) {
                    File cachedFile = new LocalFile(cachedPath);
                    if (cachedFile.exists()) {
                        FileDeleter.delete(cachedFile);
                    }
                }
            }
            // After invalidation the request still goes to the next stage for a fresh copy. If
            // next is null, the caller's stage is never reached.
            ModCheckStampStage stampStage = new ModCheckStampStage(stage);
            if (next != null) {
                next.handle(stampStage, request);
            }
        } else {
            // An asset that is not ready skips the integrity check entirely and goes straight to
            // the next stage.
            ModCheckStampStage stampStage = new ModCheckStampStage(stage);
            if (next != null) {
                next.handle(stampStage, request);
            }
        }
    }
}
