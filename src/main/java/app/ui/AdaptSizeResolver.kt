/*
 * Resolves an adapt-size config model into an AdaptiveSizeResult and then into a final pixel
 * width. resolveResult parses the width unit and may return null when the mall tab is hidden;
 * otherwise it builds a SizeAdaptTemplateQuery through computeResult. resolvePx takes that result
 * and snaps its px to a width stage via computePx. Both steps share per-model caches, which are
 * consulted only when no refresh is forced and ImageAdaptConfig.isInitialized is false.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigModel
import java.util.concurrent.ConcurrentHashMap

object AdaptSizeResolver {
    /**
     * Keyed by the config model itself, so lookups depend on the model's equals and hashCode.
     */
    val resultCache = ConcurrentHashMap<EcomImageAdaptSizeConfigModel, AdaptiveSizeResult>()

    val intCache: Lazy<ConcurrentHashMap<EcomImageAdaptSizeConfigModel, Int?>> = lazy {
        ConcurrentHashMap<EcomImageAdaptSizeConfigModel, Int?>()
    }

    /**
     * 解析自适应配置的核心入口。
     * @param config 配置模型
     * @param screenWidth 屏幕宽度
     * @param forceRefresh 是否强制重新计算，忽略缓存
     * @return 解析后的自适应结果，不满足前置条件时返回 null
     */
    fun resolveResult(
        config: EcomImageAdaptSizeConfigModel,
        screenWidth: Int?,
        forceRefresh: Boolean
    ): AdaptiveSizeResult? {
        // 1. 解析单位并校验前置条件（商城 Tab）
        val width = config.width
        // A null width, or one that UnitResolver cannot parse, is treated as plain pixels, which
        // skips the mall-tab check below.
        val unit = if (width != null) {
            UnitResolver.resolveUnit(width) ?: AdaptSizeUnit.PIX
        } else {
            AdaptSizeUnit.PIX
        }
        if (unit.isAdaptive()) {
            val globalConfig = ImageAdaptConfig.adaptSizeConfig
            val keys = config.keys
            if (!keys.isNullOrEmpty()) {
                val mainTabBottom = globalConfig.imageAdaptiveSizeWithMainTabBottom
                if (!mainTabBottom.isNullOrEmpty()) {
                    val visibility = MallTabHolder.provider
                    // Null is returned only when all of these hold: the unit is adaptive, keys are
                    // non-empty, the global main-tab key is set, a provider exists, keys contain
                    // that key and the mall tab is hidden.
                    if (visibility != null &&
                        keys.contains(globalConfig.imageAdaptiveSizeWithMainTabBottom) &&
                        !visibility.shouldShowMallTab()
                    ) {
                        return null
                    }
                }
            }
        }

        // 2. 非强制刷新时使用缓存
        if (!forceRefresh && !ImageAdaptConfig.isInitialized) {
            var cached = resultCache[config]
            if (cached == null) {
                cached = computeResult(config, screenWidth)
                resultCache[config] = cached
            }
            return cached
        }

        // 3. 直接计算
        return computeResult(
            config, screenWidth
        )
    }

    /**
     * 根据配置构建模板查询并计算结果。
     */
    fun computeResult(
        config: EcomImageAdaptSizeConfigModel,
        screenWidth: Int?
    ): AdaptiveSizeResult {
        val px = config.width
        val screenAdaptType = config.screenAdaptType
        val screenWidthStages = config.screenWidthStages
        val configScreenWidthStages = config.configScreenWidthStages
        val adaptTemplate = config.adaptTemplate
        val source = SizeAdaptTemplateQuery(
            screenWidth,
            screenAdaptType,
            screenWidthStages,
            adaptTemplate,
            configScreenWidthStages
        )

        return SizeRounder.resolveSize(
            px, false, source
        )
    }

    /**
     * 解析自适应配置的像素值。
     * PIX 单位直接返回配置的 px；不满足前置条件时返回 null。
     */
    fun resolvePx(config: EcomImageAdaptSizeConfigModel, screenWidth: Int?, result: Boolean): Int? {
        // The result flag doubles as forceRefresh, so the same value also bypasses the px cache
        // below.
        val res = resolveResult(config, screenWidth, result) ?: return null

        if (res.type == AdaptSizeUnit.PIX) {
            return res.px
        }

        if (!result && !ImageAdaptConfig.isInitialized) {
            val cache = intCache.value
            var px = cache[config]
            if (px == null) {
                px = computePx(config, res)
                // Null results are not stored, so a config that yields null is recomputed on every
                // call.
                if (px != null) cache[config] = px
            }
            return px
        }

        return computePx(config, res)
    }

    /**
     * 按档位与策略将 px 对齐到实际尺寸。
     */
    fun computePx(
        config: EcomImageAdaptSizeConfigModel,
        res: AdaptiveSizeResult
    ): Int? {
        // Unknown adaptType or adaptStrategy values map to null and fall back to the first enum
        // constants in AdaptDefaults.
        val screenAdaptType = config.adaptType?.let {
            PreloadTypeLookup.fromValue(it)
        }
        val adaptStrategy = config.adaptStrategy?.let { v ->
            AdaptStrategy.values().firstOrNull { it.value == v }
        }
        val value = res.px
        val stages = config.widthStages
        val currentWidthIndex = res.screenWidthIndex
        return if (value == null) {
            null
        } else {
            // Empty or missing widthStages fall back to the global allStages. A missing screen
            // index becomes 0, since EMPTY has no screenWidthStages.
            SizeRounder.roundToBucket(
                screenAdaptType ?: AdaptDefaults.defaultAdaptType.value,
                value,
                stages?.takeIf { it.isNotEmpty() } ?: ImageAdaptConfig.adaptSizeConfig.allStages,
                currentWidthIndex ?: SizeAdaptTemplateQuery.EMPTY.defaultScreenWidthIndex(),
                adaptStrategy ?: AdaptDefaults.defaultStrategy.value
            )
        }
    }
}
