/*
 * Runs two stages of asset filtering, each built from a fixed filter list: seven filters in the
 * primary stage and four in the secondary stage. Each stage first rebuilds a ChainContext from
 * settings. It then runs its filters through either a plain FilterChain or, when tracing is
 * requested, a TracingFilterChain that also yields a trace. The primary stage switches to
 * Dispatchers2.io, while the secondary stage runs in the caller's context. Both return the
 * surviving assets together with the trace, or null.
 */
package app.ui

import kotlinx.coroutines.withContext

/**
 * Filter pipeline component
 *
 * Manages filter chain execution for both L1 and L2 filters.
 */
internal class FilterPipelineComponent(
    override val diContainer: DiContainer
) : BaseComponent2(), FilterPipeline, DiContainerOwner {

    /**
     * This is resolved through the DI container delegate and handed to the first two primary
     * filters.
     */
    val albumDependency: AutoPickAlbumDependency by DiDelegates.inject(
        diContainer,
        AutoPickAlbumDependency::class.java,
        null
    )

    /**
     * 构建滤镜配置
     *
     * 这里统一通过 Settings Key 读取配置。
     */
    fun buildFilterConfig(): ChainContext {
        // When the provider returns null for a list setting, the holder's config value is used
        // instead.
        val filterConfig = FilterConfig3(
            scanAlbumWhiteList = (SettingsManager2.getPrimaryProvider().get<List<String>?>(
                List::class.java,
                ConfigKeyHolderB.configKey, "auto_pick_scan_album_white_list", true
            )?: ConfigKeyHolderB.configKey),
            scanAlbumBlackList = (SettingsManager2.getPrimaryProvider().get<List<String>?>(
                List::class.java,
                ConfigKeyHolderA.configKey, "auto_pick_scan_album_black_list", true
            )?: ConfigKeyHolderA.configKey)
        )

        val sharpnessThreshold = SettingsManager2.getPrimaryProvider().getFloat(
            31744,
            "auto_pick_filter_low_sharpness_score",
            true, 0.3f
        )
        // A zero or negative setting is replaced by 0.3. For example, 0.0 becomes 0.3, while 0.5
        // stays 0.5.
        val filterThreshold = if (sharpnessThreshold > 0f) sharpnessThreshold else 0.3f
        val c1500TagRules = (SettingsManager2.getPrimaryProvider().get<List<String>?>(
            List::class.java,
            CodeGroupHolder.codeGroups, "auto_pick_filter_c1500_tags", true
        )?: CodeGroupHolder.codeGroups)

        // These keys must match what the filters read; CameraAssetFilterContinuation, for one,
        // reads scanAlbumWhiteList and cameraPackages. timeWindowSeconds, enableGifFilter and
        // cameraPackages come from FilterConfig3 properties that are not passed in here.
        return ChainContext(FilterSource.UNKNOWN, initialData = mapOf(
            "timeWindowSeconds" to filterConfig.timeWindowSeconds,
            "enableGifFilter" to filterConfig.enableGifFilter,
            "cameraPackages" to filterConfig.cameraPackages,
            "scanAlbumWhiteList" to filterConfig.scanAlbumWhiteList,
            "scanAlbumBlackList" to filterConfig.scanAlbumBlackList,
            "sharpnessThreshold" to filterThreshold,
            "c1500FilterRules" to c1500TagRules
        ))
    }

    override val apiComponent: ApiComponent
        get() {
            self()
            return this
        }

    override suspend fun applyPrimaryFilter(
        assets: List<AutoPickAsset>,
        enableTrace: Boolean
    ): FilterResult5 = withContext(Dispatchers2.io) {
        // The work runs on Dispatchers2.io for its whole duration, and the result comes back in
        // the caller's context.
        applyPrimaryFilter2(assets, enableTrace)
    }

    fun self(): FilterPipeline = this

    private suspend fun applyPrimaryFilter2(
        assets: List<AutoPickAsset>,
        enableTrace: Boolean
    ): FilterResult5 {
        val originalCount = assets.size
        val filterConfig = buildFilterConfig()

        // Build filter chain
        val filters = listOf(
            SelectableCheckerFilter(albumDependency),
            DisabledMediaFilter(albumDependency),
            CameraAssetFilter(),
            ScreenshotFilter(),
            ScreenRecordingFilter(),
            TimeWindowFilter(),
            AlbumBlacklistFilter(),
        )

        // Both branches yield a pair of the kept list and a trace; without tracing the trace is
        // null.
        val result = if (enableTrace) {
            TracingFilterChain(filters).runFilters(assets, filterConfig)
        } else {
            FilterChain(filters).filter(assets, filterConfig) to null
        }

        val filtered = result.first
        val trace = result.second

        ToolsLog.log(LogTag3.autoPick, "AutoPick-FilterPipeline","[L1] Total: $originalCount → Final: ${filtered.size}")

        return FilterResult5(assets = filtered, trace = trace)
    }

    override suspend fun applySecondaryFilter(
        assets: List<AutoPickAsset>,
        enableTrace: Boolean
    ): FilterResult5 {
        // The config is rebuilt on every call, so settings changes take effect from one call to
        // the next.
        val filterConfig = buildFilterConfig()
        val totalAssets = assets.size

        // SimilarityBestPicker runs last, so it works only on assets that passed the other three.
        val filters = listOf(
            PornFilter(),
            C1500TagFilter(),
            SharpnessFilter(),
            SimilarityBestPicker()
        )

        val result = if (enableTrace) {
            TracingFilterChain(filters).runFilters(assets, filterConfig)
        } else {
            FilterChain(filters).filter(assets, filterConfig) to null
        }

        val filtered = result.first
        val trace = result.second
        ToolsLog.log(LogTag3.autoPick, "AutoPick-FilterPipeline","[L2 Secondary] Total: $totalAssets -> ${filtered.size}")
        return FilterResult5(assets = filtered, trace = trace)
    }

    companion object
}
