/*
 * Turns the URL list of a UrlModel into image requests for one view, all sharing the size, bitmap
 * config, cache mode, cookie and cache-space choices given to the constructor. buildRequests maps
 * each URL through buildRequest and keeps the resulting array, so later calls return the same
 * requests. Each request gets its own decode options, a wrapped ImageLoadMonitor listener,
 * optional resize, an optional custom cache and a fallback flag decided from the local cache.
 */
package app.ui;

import X._0zPZ;
import X._0zcj;
import X._0zmg;

import android.graphics.Bitmap;

import com.bytedance.mt.protector.impl.UriProtector;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMImageLoadingApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片请求工厂。根据 UrlModel 的地址列表构建 ImageRequest3[] 数组（结果会被缓存），
 * 每个请求设置解码选项、监听器、尺寸、自定义缓存空间与无 Cookie 请求头。
 * Image request factory. Builds an ImageRequest3[] array from the UrlModel's URL list
 * (the result is cached); each request gets decode options, listener, resize,
 * custom cache space and the no-cookie header where configured.
 */
public final class ImageRequestFactory3 {
    public static final int DEFAULT_PRIORITY = 0;
    public final DraweeImageView context;
    public final int width;
    public final int height;
    public final ImageLoadListener36 loadListener;
    public final int priority;
    public final boolean progressive;
    public final int cacheMode;
    public final boolean cookieless;
    public final Bitmap.Config bitmapConfig;
    public final boolean localCacheEnabled;
    public final String cacheSpace;
    public final ChatMessage4 localCache;
    public final Map<String, String> extraHeaders;
    public final AnimatedImageListener listenerHolder;
    public final ImageLoadMonitor requestOptions;
    public final ImageExtraCallback extraCallback;
    public ImageRequest3[] cachedRequests;
    public _0zmg requestCallback;
    public ImageRequestBuilder7 downloadCallback;

    public ImageRequestFactory3(DraweeImageView context, UrlModel model, int width, int height,
            ImageLoadListener36 loadListener, int priority, boolean reserved,
            boolean progressive, int cacheMode, boolean cookieless,
            Bitmap.Config config, boolean localCacheEnabled,
            String cacheSpace, boolean reservedFlag, String reservedTag,
            String scene, ChatMessage4 localCache,
            Map extraHeaders) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.loadListener = loadListener;
        this.priority = priority;
        this.progressive = progressive;
        this.cacheMode = cacheMode;
        this.cookieless = cookieless;
        this.bitmapConfig = config;
        this.localCacheEnabled = localCacheEnabled;
        this.cacheSpace = cacheSpace;
        this.localCache = localCache;
        this.extraHeaders = extraHeaders;
        // Writes into the map the caller passed, which the ImageLoadMonitor created below also
        // holds.
        if (StringParser.isNotEmpty(cacheSpace)) {
            extraHeaders.put("cache_space", cacheSpace);
        }
        this.listenerHolder = new AnimatedImageListener(this);
        this.requestOptions = new ImageLoadMonitor(scene, localCache, extraHeaders, 8);
        this.extraCallback = new ImageExtraCallback(this);
    }

    public final ImageRequest3[] buildRequests(UrlModel model) {
        // The model is read only while nothing is cached; once an array is stored, a call with any
        // other model still returns the first result.
        if (this.cachedRequests == null) {
            List<String> urls = model.getUrlList();
            ImageRequest3[] requests = null;
            if (urls != null) {
                ArrayList<ImageRequest3> list = new ArrayList<>(CollectionSizes.orDefault(urls, 10));
                for (String url : urls) {
                    list.add(buildRequest(url));
                }
                requests = list.toArray(new ImageRequest3[0]);
            }
            // Stays null when the model has no URL list, so the next call tries again; in that
            // case callers get a new empty array instead of null.
            this.cachedRequests = requests;
        }
        ImageRequest3[] requests2 = this.cachedRequests;
        return requests2 == null ? new ImageRequest3[0] : requests2;
    }

    public final ImageRequest3 buildRequest(final String url) {
        boolean needFallback = true;
        ImageDecodeOptionsBuilder decodeBuilder = new ImageDecodeOptionsBuilder();
        decodeBuilder.setBitmapConfig(this.bitmapConfig);
        decodeBuilder.LIZ(this.cacheMode);
        decodeBuilder.LJ = this.progressive;
        decodeBuilder.LIZLLL = true;
        decodeBuilder.LJFF = false;
        DecodeOptions decodeOptions = new DecodeOptions(decodeBuilder);
        // Each call starts from a fresh decode builder, so requests never share option objects.
        ImageRequestBuilder5 builder = ImageRequestBuilder5.fromUri(UriProtector.parse(url));
        builder.decodeOptions = decodeOptions;
        builder.requestListener = ImageLoadCallbackB.wrap(this.requestOptions);
        // The no-cookie header is added only when the loading API is available; with a null API
        // the request goes out without it.
        if (this.cookieless) {
            Map headers = new HashMap();
            headers.put("__NO_COOKIE", "1");
            IMImageLoadingApi api = ImageLoadingApiHolder.apiLazy.getValue();
            if (api != null) {
                api.addRequestHeaders(builder, headers);
            }
        }
        // Both sides must be positive: 200x150 gets resize options, while 200x0 keeps the original
        // size.
        if (this.height > 0 && this.width > 0) {
            builder.resizeOptions = new _0zPZ(this.width, this.height);
        }
        String str = this.cacheSpace;
        // A custom cache is chosen only when cacheSpace is set, custom caches are on and a cache
        // is registered under that exact name; otherwise the builder keeps its default cache
        // choice.
        if (str != null && CacheManager5.isCustomCacheEnabled()
                && CacheManager5.getInstance().getCustomCaches().get(this.cacheSpace) != null) {
            builder.cacheChoice = _0zcj.CUSTOM;
            builder.customCacheName = str;
        }
        // Fallback stays on only when local caching is enabled and the local cache holds no String
        // that StringParser.isNotEmpty accepts. Disabled caching gives false, and an enabled cache
        // with a stored path gives false. An enabled cache with nothing, an empty string or a
        // non-String value gives true.
        if (this.localCacheEnabled) {
            ChatMessage4 cache = this.localCache;
            String localImg = null;
            Object value = cache != null ? cache.getLocalCache(516) : null;
            if (value instanceof String) {
                localImg = (String) value;
            }
            if (StringParser.isNotEmpty(localImg)) {
                needFallback = false;
            }
        } else {
            needFallback = false;
        }
        builder.setNeedFallback(needFallback);
        return builder.build();
    }
}
