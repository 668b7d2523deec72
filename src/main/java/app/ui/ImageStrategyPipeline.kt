/*
 * Turns an image template into a final URL by copying it into an ImageUrlBuilder and passing that
 * one builder through three strategies in a fixed order, so each later strategy sees what earlier
 * ones wrote. After the strategies run, buildResult builds the template, may prefetch its path,
 * caches it by URL and copies the start value and log parameters over to the built URL.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigModel
import com.ss.android.ugc.aweme.ecommerce.image.EcomPriorityData
import java.util.Collections
import java.util.TreeMap

/**
 * 策略管道
 */
object ImageStrategyPipeline : ImageUrlStrategy {

    /**
     * Order matters: ImageReuseStrategy reads builder.buildTemplate(), so it sees any parameters
     * ImageConfigMatcher applied first.
     */
    val strategies: List<ImageUrlStrategy> =
        listOf(DefaultSizeStrategy(), ImageConfigMatcher(), ImageReuseStrategy())

    /**
     * 加载完成回调
     */
    override fun onLoaded(template: ImageServiceTemplate, builder: ImageUrlBuilder) {
        // Reports the adapt-size results for the test screen widths, a few times at most
        var count = CounterHolder.hitCount
        // Reports are gated by hitCount not exceeding 3 and by more than 5000 ms since the last
        // report, and the counter only advances when a report actually runs.
        if (count <= 3) {
            val screens = ImageAdaptConfig.getAdaptSizeConfig().testConfigScreen
            if (screens.isNotEmpty() && System.currentTimeMillis() - CounterHolder.lastLogTime > 5000L) {
                count = CounterHolder.hitCount
                CounterHolder.hitCount = count + 1
                CounterHolder.lastLogTime = System.currentTimeMillis()

                val origins = listOf(
                    "crop-native-heic-qv:1600:1600:q84.heic",
                    "resize-nati-heic-qv:1600:0:q84.heic",
                    "crop-webp:1600:1600.webp",
                    "resize-webp:1600:0.webp"
                )
                // One sample builder is shared by every config and origin below, and its template
                // size is measured once for all apply calls.
                val url = ImageUrlBuilder(
                    UriProtector.parse("test://img.cdn.example/~tplv-SERVICE_ID-crop-webp:500:500.webp")
                )
                val size = url.buildTemplate()?.size()
                val config = EcomImageXConfigModel(
                    null, "*", null, null, null, null, null, null, null, "1600", null, null
                )

                for (provider in DefaultAdaptSizeConfig.getProviders()) {
                    val map = mutableMapOf<Int, List<Map<String, Any?>>>()

                    for (screenPx in screens) {
                        val items = provider.configs().mapNotNull { ac ->
                            val scenes = ac.scenes ?: Collections.singletonList(ac.scene ?: "")
                            // Configs for which no adapt result resolves at this screen width are
                            // left out of the report.
                            val reason = resolveAdaptResult(ac, screenPx, true) ?: return@mapNotNull null
                            val adaptSize = resolveAdaptSize(ac, screenPx, true)

                            // setDefault resets the shared builder to each origin before apply, so
                            // each suffix reflects one origin and not the previous one.
                            val repl = origins.associateWith { origin ->
                                url.setDefault(origin)
                                AdaptSizeApplier.apply(url, config, size, adaptSize, reason)
                                url.buildParamSuffix()
                            }

                            // Sorted maps keep keys in order, so the serialized result, and its
                            // md5, does not depend on insertion order.
                            sortedMapOf<String, Any?>(
                                "scenes" to scenes,
                                "width" to ac.width,
                                "type" to reason.type,
                                "px" to reason.px,
                                "template" to TreeMap(repl),
                                "adaptSize" to adaptSize
                            )
                        }
                        if (items.isNotEmpty()) map[screenPx] = items
                    }

                    // Providers with no entries at any test screen width send no event.
                    if (map.isEmpty()) continue
                    val jsonResult = toJson(map)
                    val md5 = md5(jsonResult)
                    trackEvent(
                        "rd_tiktokec_image_demo",
                        mapOf(
                            "name" to provider.javaClass.simpleName,
                            "result" to jsonResult,
                            "md5" to md5
                        )
                    )
                }
            }
        }

        for (listener in strategies) {
            // skipFallback comes from the same template on every pass, so either all strategies
            // get onSkip or all run onLoaded.
            if (template.skipFallback) {
                listener.onSkip()
            } else {
                listener.onLoaded(template, builder)
            }
        }
    }

    override fun onSkip() {}

    /**
     * URL 转换入口
     */
    fun buildResult(url: ImageServiceTemplate, async: Boolean): EcomImageUrlResult {
        // The params list is copied with toMutableList, so strategies edit the builder's copy and
        // not the template's list.
        val builder = ImageUrlBuilder(
            url.uri,
            url.tplvPrefix,
            url.suffix,
            url.quality,
            url.params.toMutableList(),
            url.format,
            url.bizScene
        )
        ImageStrategyPipeline.onLoaded(url, builder)
        val built = builder.buildTemplate()

        built?.uri?.path?.let { path ->
            prefetchOrInvoke(path, { built.bizScene?.ecBizScene }, async)
        }

        // The built result is stored under its own URL string, so a later lookup by the rewritten
        // URL finds it.
        ImageServiceTemplate.getUrlCache().apply {
            built?.let { result -> put(result.urlString, result) }
        }

        // The start value stored for the incoming URL is re-keyed to the built URL, so lookups by
        // either URL find it.
        if (built != null) {
            val builtKey = built.urlString
            if (builtKey != null) {
                // Carry the start value of the original URL over to the built URL
                val startBtmMap = ImageUriParams.getStartBtmMap()
                val value = startBtmMap.get(url.urlString)
                if (value != null) {
                    startBtmMap.put(builtKey, value)
                }
            }
            val logKey = built.urlString
            if (logKey != null) {
                ImageUriParams.logParams(
                    "network_start_btm" to (NetworkBtmProvider.resolveCurrentPage().orEmpty()),
                    logKey,
                    "log"
                )
            }
        }

        // The xConfig and adaptConfig come from whatever ImageConfigMatcher set on the builder.
        return EcomImageUrlResult(builder.toString(), builder.getXConfig(), builder.getAdaptConfig())
    }

    /**
     * 预取或直接执行
     */
    @JvmStatic
    fun prefetchOrInvoke(path: String, block: () -> String?, skipError: Boolean) {
        val data: EcomPriorityData = EcomPriorityDataHolder.getPriorityData()
        if (!data.enable) return

        // With configured scenes, only prefetch when the image's scene is one of them
        val sceneTask = {
            val scene = block()
            if (scene != null && scene in data.scenes) prefetch(path)
        }

        // buildResult passes its async flag as skipError, so when prefetch is not allowed, async
        // calls stop here.
        if (!data.allowPrefetch && skipError) return
        // With an empty scene list every path is prefetched. Otherwise block is only called here,
        // and a path is prefetched only when its scene is in the list; for example, scenes ["a"]
        // with block returning "a" prefetches, while a null scene does not.
        if (data.scenes.isEmpty()) prefetch(path) else sceneTask()
    }
}
