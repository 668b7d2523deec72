package app.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.LruCache
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpHeaderOpt
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AwS580S0100000_18

object PdpDataStore {

    /**
     * 按场景缓存图片请求，
     * 外层键为场景标识，内层键为图片标识
     */
    val imageCache = LruCache<String, LruCache<String, ImageRequest>>(2)
    val headerCache = LruCache<String, LruCache<String, ImageRequest>>(2)
    val listeners = ConcurrentHashMap<String, ConcurrentHashMap<String, CopyOnWriteArrayList<LowImgLoadListener>>>()
    val delayedTasks = ConcurrentHashMap<String, Runnable>()

    val cacheSizeLazy: LazyValue<Any?> =
        LazyFactory.create(AFwS195S0000000_18.`get$arr$`(374))
    val headerCacheSizeLazy: LazyValue<Any?> =
        LazyFactory.create(AFwS195S0000000_18.`get$arr$`(375))

    /**
     * 用于移除延迟任务的 Handler
     */
    val handlerLazy: LazyValue<Any?> =
        LazyFactory.create(AFwS195S0000000_18.`get$arr$`(376))

    val regionLazy: LazyValue<Any?> =
        LazyFactory.create(AFwS195S0000000_18.`get$arr$`(377))

    val resizeSpecs: Map<String, String> = run {
        val qh = SettingsManager2.getPrimaryProvider()
        val c = Map::class.java
        val map: Map<String, String> = DefaultConfig3.defaultResizeSpecs
        val map1 = qh.getTypedValue(c, map, "ec_pdp_header_image_resize", true) as Map<String, String>?
        map1 ?: map
    }

    fun registerListener(scene: String, key: String, image: Image, holder: ImageViewHolder, scaleType: ScaleType) {
        if (key.isBlank()) return
        synchronized(this.listeners) {
            val listeners = this.listeners.getOrPut(scene) {
                ConcurrentHashMap()
            }
            holder.setTag(-1420091667, key)
            val listener = listeners
                .getOrPut(key) { CopyOnWriteArrayList() }
            // 按该视图过滤已有监听
            listener.removeMatching(AwS580S0100000_18(holder, 194), true)
            listener.add(
                LowImgLoadListener(
                    key,
                    image,
                    scaleType,
                    WeakReference(holder),
                ),
            )
            listeners[key] = listener
        }
    }

    fun resolveResizedUrl(bizType: Int?, url: String): String? {
        val region = regionLazy.value as String

        val (width, height) = parseImageUrlDimensions(url) ?: return null
        val bizConfig = BizTypeMapper.bizTypeLazy.value.let { type ->
            if (type == "SA") {
                BizConfig.TTF
            } else {
                BizConfig.values().firstOrNull { it.bizType == bizType } ?: BizConfig.TTS
            }
        }
        val (tw, th) = resolveResizeSpec(width, height, region, bizConfig == BizConfig.TTF)

        var resizedUrl = replaceImageUrlDimensions(tw, th, url)
        when (region) {
            "US", "GB", "SA" -> resizedUrl = resizedUrl?.replace("resize", "crop")
        }
        if (ImageFpsOptHolder.fpsOptData.enable && resizedUrl != null) {
            val params = ImageLogCache.paramsCache.getParams(url)
            if (params != null) {
                ImageLogCache.paramsCache.putParams(resizedUrl, params)
            }
        }

        return resizedUrl
    }

    fun resolveResizeSpec(width: Int, height: Int, region: String, inReq: Boolean): Pair<Int, Int> {
        val useHighRes = inReq || region.uppercase() == "GB" || region.uppercase() == "US"
        val defaultRes = 800
        // 非高分辨率区域统一 800x800，不读取尺寸映射配置
        if (!useHighRes) return defaultRes to defaultRes
        val (targetWidth, targetHeight) = when {
            width == height -> (if (inReq) 1800 to 1800 else defaultRes to defaultRes)
            else -> (if (inReq) 1350 to 1800 else defaultRes to 1066)
        }
        val key = "$targetWidth:$targetHeight"
        val spec = resizeSpecs[key] ?: return targetWidth to targetHeight

        return spec.split(":")
            .mapNotNull { it.toIntOrNull() }
            .takeIf { it.size == 2 }
            ?.let { ListProtector.get(it, 0) to ListProtector.get(it, 1) }
            ?: (targetWidth to targetHeight)
    }

    /**
     * 加载图片
     * @param scope 协程作用域
     * @param context 上下文
     * @param scene 场景标识
     * @param url 图片URL
     * @param key 图片标签
     */
    fun loadImage(
        scope: CoroutineContextHolder,
        context: Context,
        scene: String?,
        url: String?,
        key: String?,
        isLocal: Boolean,
        preloadOnly: Boolean,
        callback: Function0<Unit>?,
    ) {
        if (scene.isNullOrBlank() || key.isNullOrBlank() || url.isNullOrBlank()) return
        val cache = imageCache[scene] ?: LruCache<String, ImageRequest>((cacheSizeLazy.value as Number).toInt())
        imageCache.put(scene, cache)
        // 先查常规缓存，未命中再查页面大图缓存
        var request = cache[key] ?: headerCache[scene]?.get(key)
        if (request == null) {
            request = ImageRequest(scene, key, url, isLocal, scope, context)
        } else if (request.drawable != null) {
            return
        }
        request.callback = callback
        if (request.url.isNotBlank()) {
            CoroutineCompat.launch(
                request.scope,
                AppDispatchers.io,
                null,
                LowImgLoadCoroutine(request, null),
                2,
            )
        }
        cache.put(key, request)
        // 缓存页面大图
        if (EcPdpHeaderOpt.enableHeaderOpt() && !EcPdpHeaderOpt.disableHeaderCachePreload() && preloadOnly) {
            val sceneHeaderCache = headerCache[scene]
                ?: LruCache<String, ImageRequest>((headerCacheSizeLazy.value as Number).toInt())
            headerCache.put(scene, sceneHeaderCache)
            sceneHeaderCache.put(key, request)
        }
    }

    fun clearCache(scene: String, preloadOnly: Boolean) {
        if (preloadOnly) {
            headerCache.remove(scene)
        }
        imageCache.remove(scene)
        listeners.remove(scene)
        delayedTasks.remove(scene)?.let((handlerLazy.value as Handler)::removeCallbacks)
    }

    fun getCachedDrawable(scene: String, key: String?): Drawable? {
        if (key.isNullOrBlank()) return null
        val drawable = (
            imageCache[scene]?.get(key)
                ?: headerCache[scene]?.get(key)
            )?.drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap != null && bitmap.isRecycled) {
                // 位图已回收，不可复用
                return null
            }
        }
        return drawable
    }
}
