/*
 * Sets up and runs live-info preloading through the Lynx preloader, the shared cache manager and
 * the live decision service. registerPreloadKey and registerReuse each register a config that
 * keeps one cached entry for a key. preloadLiveInfo picks a value parser from the requested result
 * type, then reports a decision whose outcome reaches the given callbacks.
 */
package app.ui

import com.bytedance.android.live.livedecision.ILiveDecisionService
import java.lang.reflect.Type
import java.util.Collections

object LiveInfoPreloader : LivePreloadStrategy {

    /**
     * 注册 PreloadKey 对应的预加载配置。
     *
     * @param preloadKey 预加载 key
     */
    fun registerPreloadKey(preloadKey: String) {
        val config = PreloadCleanConfig.defaultConfig
        // An existing cache for the key ends the call, so registering the same key again does
        // nothing.
        if (LynxPreloader.findCache(preloadKey) != null) {
            return
        }
        val sparkRouteConfig = SparkRouteConfig()
        sparkRouteConfig.preloadEnabled = true
        sparkRouteConfig.key = preloadKey
        sparkRouteConfig.maxCount = 1
        sparkRouteConfig.hasFallback = true
        sparkRouteConfig.routeFactory = SparkPreloadFunction()
        sparkRouteConfig.dispatcher = LivePreloadDispatcher()

        LynxPreloader.register(sparkRouteConfig, false)
    }

    /**
     * 注册复用缓存配置。
     *
     * @param preloadKey 预加载 key
     * @param businessKey 允许复用的业务 key
     */
    fun registerReuse(preloadKey: String, businessKey: String) {
        val cacheManager = CacheManagerHolder.instance
        val cacheConfig = CacheConfig()
        cacheConfig.enabled = true
        cacheConfig.key = preloadKey
        cacheConfig.maxCount = 1
        // Cached entries expire after 2 * 60 = 120 seconds.
        cacheConfig.expiredTimeInSeconds = 2 * 60
        cacheConfig.factories = Spark2CacheCallback()
        // Only this single business key may reuse the cached entry.
        cacheConfig.allowList = java.util.Collections.singletonList(businessKey)

        cacheManager.register(cacheConfig, false)
    }

    fun preloadLiveInfo(
        params: Map<String, Any?>,
        resultType: Type,
        successCallback: ((Any?) -> Unit)?,
        failCallback: ((Any?, Any?) -> Unit)?
    ) {

        val resultParseProcessor: ValueParser2 = when (resultType) {
            String::class.java -> GuideTaskCallback()
            // Primitive types are matched here, so a boxed Integer class falls through to
            // BooleanParser2. Boolean and any other unlisted type take the same path.
            Int::class.javaPrimitiveType -> IntegerParser()
            Long::class.javaPrimitiveType -> ConfigStringParser()
            Float::class.javaPrimitiveType -> ConfigFloatParser()
            Double::class.javaPrimitiveType -> RawStringParser()
            Array<Int>::class.java -> IntPathParser()
            else -> BooleanParser2()
        }

        val strategyBuilder = StrategyDefinitionBuilder()
        strategyBuilder.sceneType = DecisionScene.APP
        strategyBuilder.addAction(ResultParseProcessor(resultParseProcessor))
        val extraHolder = PreviewExtraHolder()
        // Copied into a LinkedHashMap so the extras keep the caller's key order and are a separate
        // map from the caller's.
        extraHolder.extras = LinkedHashMap(params)

        ServiceLocator.getService(ILiveDecisionService::class.java).reportDecision(
            LivePreloadListener(successCallback, failCallback),
            strategyBuilder.build(),
            extraHolder,
            "live_info_preload"
        )
    }

}
