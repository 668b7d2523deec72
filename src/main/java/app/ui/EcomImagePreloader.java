/*
 * Builds and schedules image preload requests. After checking the size, it sets the loader's
 * bitmap config and builds one request. A rounded-corner request comes from createRequest plus a
 * postprocessor; a plain request has fixed decode, resize and cache options. It then skips any
 * request whose cache key is already pending. Otherwise it wraps a BitmapLoadTask in a
 * DecodeFetchStarter and registers it through EcomResourceBystander, optionally adding the task
 * info to a caller list and recording its request id under a caller tag.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.ss.android.ugc.aweme.ecommerce.ab.EcomCommonOptimizeConfigBean;
import com.ss.android.ugc.aweme.ecommerce.preloader.EcomRoundedCornerPostprocessor;
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander;

import java.util.ArrayList;

public final class EcomImagePreloader extends BaseImageLoader {
    public final Context appContext;

    public EcomImagePreloader(Context context) {
        super(context, ImagePipelineHolder.getDefaultPipeline(), null, false);
        appContext = context;
    }


    /**
     * The i7 mask picks which optional arguments take defaults. For example, i7 = 128 | 32768
     * forces ARGB_8888 and a null priority but keeps every other argument as passed. Bits 512
     * through 4096 zero the four int insets, 8192 gives an empty float array, and 16384 gives
     * CENTER_CROP.
     */
    public static void loadImage$default(EcomImagePreloader ecomImagePreloaderImpl, String preloadSceneId, String preloadKey, String preloadBizType, String imgUri, int i, int i2, boolean z, Bitmap.Config config, boolean z2, int i3, int i4, int i5, int i6, float[] fArr, HierarchyScaleType hierarchyScaleType, Priority7 priority, String str, boolean z3, String openCacheCacheKey, ArrayList targetList, String pageBtmKey, int i7) {
        Bitmap.Config config2 = (i7 & 128) != 0 ? Bitmap.Config.ARGB_8888 : config;
        int i8 = (i7 & 512) != 0 ? 0 : i3;
        int i9 = (i7 & 1024) != 0 ? 0 : i4;
        int i10 = (i7 & 2048) != 0 ? 0 : i5;
        int i11 = (i7 & 4096) != 0 ? 0 : i6;
        float[] fArr2 = (i7 & 8192) != 0 ? new float[0] : fArr;
        HierarchyScaleType hierarchyScaleType2 = (i7 & 16384) != 0 ? HierarchyScaleType.CENTER_CROP : hierarchyScaleType;
        Priority7 priority2 = (i7 & 32768) != 0 ? null : priority;
        String str2 = (i7 & 65536) != 0 ? null : str;
        boolean z5 = (i7 & 131072) != 0 ? false : z3;
        String str3 = (i7 & 262144) != 0 ? null : openCacheCacheKey;
        ArrayList arrayList = (i7 & 524288) != 0 ? null : targetList;
        String str4 = (i7 & 1048576) != 0 ? null : pageBtmKey;

        // Width 1 and height 2 passes this check; 1 by 1, or any dimension of 0 or below, returns
        // before anything is built or scheduled.
        if (i < 1 || i2 < 1 || (i == 1 && i2 == 1)) {
            // 如果宽高小于等于0，认为非法；1*1不需要加载
            return;
        }

        // Taken from the monotonic clock before the request is built and handed to BitmapLoadTask,
        // so wall-clock changes do not affect it.
        long currentTimeMillis = SystemClock.elapsedRealtime();
        ImageContext imageContext = ecomImagePreloaderImpl.imageContext;
        imageContext.bitmapConfig = config2;
        // The cache is invalidated right after the config changes, so values cached earlier from
        // the context are not reused.
        imageContext.optionsCache.invalidate();
        ImageRequest request;
        boolean isPostProcessorNeeded = z;
        if (isPostProcessorNeeded) {
            ImageRequest baseRequest = ecomImagePreloaderImpl.createRequest(new ImageSource(ecomImagePreloaderImpl.appContext, imgUri, 0), i, i2, i8, i9, i10, i11, fArr2, hierarchyScaleType2);
            // If createRequest yields null, nothing is scheduled and no task info is added to the
            // target list.
            if (baseRequest == null) {
                return;
            }
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.fromRequest(baseRequest);
            // The postprocessor gets the same size, insets, radii, scale type and bitmap config as
            // the base request, so its output matches that geometry.
            requestBuilder.postprocessor = new EcomRoundedCornerPostprocessor(imgUri, i, i2, i8, i9, i10, i11, fArr2, hierarchyScaleType2, null, null, config2);
            // On this path the priority argument is not applied; the priority becomes MEDIUM only
            // when the weak-network switch is positive.
            if (WeakNetworkManager.config.priorityOptimizeSwitch > 0) {
                requestBuilder.priority = Priority7.MEDIUM;
            }

            EcomImageDiskCacheHookKt.applyDiskCacheKey(requestBuilder, str3);
            request = requestBuilder.build();
        } else {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.fromUri(UriUtils.parseUri(imgUri));
            ImageDecodeOptionsBuilder decodeOptionsBuilder = new ImageDecodeOptionsBuilder();
            decodeOptionsBuilder.setBitmapConfig(config2);
            DecodeOptionsWrapper decodeOptions = new DecodeOptionsWrapper(decodeOptionsBuilder);
            // When the caller does not force it, RGB565 stays disabled unless the shared config
            // bean exists and is enabled. For example, a null bean gives disableRgb565 = true, and
            // an enabled bean gives false.
            if (!z2) {
                EcomCommonOptimizeConfigBean ecomCommonOptimizeConfigBean = EcomImageConfig.instance.bitmapRgb565;
                z2 = !(ecomCommonOptimizeConfigBean != null ? ecomCommonOptimizeConfigBean.enable : false);
            }
            decodeOptions.disableRgb565 = z2;
            imageRequestBuilder.imageDecodeOptions = decodeOptions;
            // Decoding is resized to the requested width and height, and the default disk cache is
            // used.
            imageRequestBuilder.resizeOptions = new ResizeOptions(i, i2);
            imageRequestBuilder.cacheChoice = CacheChoice.DEFAULT;
            if (priority2 != null) {
                imageRequestBuilder.priority = priority2;
            }

            EcomImageDiskCacheHookKt.applyDiskCacheKey(imageRequestBuilder, null);
            request = imageRequestBuilder.build();
        }

        if (request != null) {
            // The key is computed by the global pipeline's factory, so it matches the keys used
            // for pendingRequests.
            ImageCacheKey cacheKey = ImagePipelineHolder.instance().cacheKeyFactory.getCacheKey(request, null);
            // 已有相同key的请求时，不需要重复发起加载
            if (ImagePipelineHolder.instance().pendingRequests.get(cacheKey) == null) {
                // z5 and str2 go into the task and also control the cache recording below.
                BitmapLoadTask action = new BitmapLoadTask(request, z5, str2, ecomImagePreloaderImpl, preloadBizType, cacheKey, currentTimeMillis);
                // Scene, key, tag and page key pass through unchanged; the DecodeFetchStarter lets
                // the registered model start the load later through fetch.
                final PreloadTaskInfo taskInfo = EcomResourceBystander.createImageModel(preloadSceneId, preloadKey, 2, str2, new DecodeFetchStarter(action), str4);
                if (arrayList != null) {
                    arrayList.add(taskInfo);
                }
                boolean z8 = z5;
                final String requestId = taskInfo.requestId;
                // The request id is recorded only when z5 is true and a caller tag exists;
                // otherwise registration alone is done.
                if (z8) {
                    if (str2 != null) {
                        final String callerTag = str2;
                        System.currentTimeMillis();
                        PreloadTaskCache cacheProvider = PreloadTaskCache.instance;

                        cacheProvider.recordTask(callerTag, requestId);
                        System.currentTimeMillis();
                    }
                }
            }
        }
    }
}
