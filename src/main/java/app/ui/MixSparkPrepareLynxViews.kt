/*
 * Preloads Lynx views inside trace spans: it queues a sort bar, a filter bar and a configurable
 * number of card schemas, then hands them to the view cache in one batch.
 */
package app.ui

import kotlin.jvm.internal.AwS571S0100000_9

/**
 * 预创建 Lynx 视图：排序栏、筛选栏以及若干卡片视图
 */
class MixSparkPrepareLynxViews(
    private val sparkAbility: MixSparkAbility,
    private val container: LynxKitViewCache?
) {
    suspend operator fun invoke() {
        TraceLogger.begin("MixSparkAbility@64fa.prepareLynxViews\$1")
        MixSortTrace.beginTrace("ec_search_mix_preload_lynx_view")

        val configs = mutableListOf<BulletinSchemaItem>()

        // 排序栏占位
        configs += BulletinSchemaItem(
            schema = getPageConfig("sort_bar"),
            viewProvider = AwS571S0100000_9(sparkAbility, 457)
        )

        // 筛选栏占位
        configs += BulletinSchemaItem(
            schema = getPageConfig("filter_bar"),
            viewProvider = AwS571S0100000_9(sparkAbility, 458)
        )

        // 预创建卡片视图配置，数量可配置
        val preloadCount = LoadCountConfig.count.value ?: 2  // 默认预创建2个
        // A null count gives 2; a count of zero or less adds no cards, so only the two bars
        // remain.
        repeat(preloadCount) {
            // The sort type is read on each pass, so each card uses the value current at that
            // moment.
            val defaultSortType = SortKeyProvider.current()
            configs += BulletinSchemaItem(
                schema = getPageConfig(defaultSortType),
                viewProvider = AwS571S0100000_9(sparkAbility, 456)
            )
        }

        // 批量预创建
        container?.preLayoutConfigs(configs, null)

        // If the container is null, no views are prelaid, but both traces still close, in the
        // reverse order of opening.
        MixSortTrace.endTrace("ec_search_mix_preload_lynx_view")
        TraceLogger.end("MixSparkAbility@64fa.prepareLynxViews\$1")
    }
}
