/*
 * Collects a Boolean flow and, on true, builds the funnel report once every component is ready. It
 * merges the filter data of seven containers into a fresh FcpFunnelMob, adds the names from the
 * global frequency, exit and dispersion filters, and sets the config type. The result goes to
 * buildFunnelData, which runs on the upload executor when the funnel flag is on and inline
 * otherwise.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class FunnelReportEmitter<T>(
    val flow: CoroutineContextHolder,
    val maker: ComponentPriorityMaker
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // Both false and null are ignored.
        if (value == true) {
            // check发送完成 & 各个container状态
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("funnel report. aid: ").append(maker.aweme?.aid)
            )

            // If components are not all ready, this emission produces no report.
            if (maker.isAllComponentsReady) {
                val aweme = maker.aweme
                val fcpFunnelData = FcpFunnelMob().apply {
                    maker.mergeFilterData(ContainerType5.ANCHOR, this)
                    maker.mergeFilterData(ContainerType5.BOTTOM_BANNER, this)
                    maker.mergeFilterData(ContainerType5.BOTTOM_BUTTON, this)
                    maker.mergeFilterData(ContainerType5.HIGH_TAG, this)
                    maker.mergeFilterData(ContainerType5.META_TAG, this)
                    maker.mergeFilterData(ContainerType5.INFO_BAR, this)
                    maker.mergeFilterData(ContainerType5.ANNOTATION_CONTAINER, this)

                    // If the GLOBAL stage is missing or has no records of this filter type,
                    // nothing is added, because nullIfEmpty and orEmpty give an empty list.
                    globalFrequencyAvoidComponentIds.addAll(maker.decisionStages[ContainerType5.GLOBAL]?.getRecords(
                        FilterType3.FREQUENCY_FILTER
                    )?.map { it.name }?.nullIfEmpty().orEmpty())
                    globalExitAvoidComponentIds.addAll(maker.decisionStages[ContainerType5.GLOBAL]?.getRecords(
                        FilterType3.EXIT_FILTER
                    )?.map { it.name }?.nullIfEmpty().orEmpty())
                    globalDispersionAvoidComponentIds.addAll(maker.decisionStages[ContainerType5.GLOBAL]?.getRecords(
                        FilterType3.DISPERSION_FILTER
                    )?.map { it.name }?.nullIfEmpty().orEmpty())
                    // Falls back to an empty string when priorityData or its configType value is
                    // null.
                    configType = maker.priorityData?.configType?.value.orEmpty()
                }
                if (maker.isFunnelEnabled) {
                    // The report is fully built before submission. The task uses the aweme that
                    // was read earlier, not the maker's value at run time.
                    EventLogger13.uploadExecutor.submit(Runnable {
                        maker.buildFunnelData(aweme, fcpFunnelData)
                    })
                } else {
                    maker.buildFunnelData(aweme, fcpFunnelData)
                }
            }
        }
    }
}
