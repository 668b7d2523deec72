/*
 * Sends store-page monitoring events to EventLogger and times page stages. recordEvent keeps one
 * TimingRecord per page in REPORT_MAP. A click-start stage creates the record. Each later stage
 * appends the time since the previous stage. The page-end stage logs the totals and removes the
 * record.
 */
package app.ui

object MixMonitor {

    /**
     * Holds only pages whose timing is in progress; entries are added at click start and removed
     * at page end.
     */
    @JvmField
    val REPORT_MAP = mutableMapOf<String, TimingRecord>()

    @JvmStatic
    fun recordEvent(
        page: String?,
        stage: ClickEventName,
        time: Long?,
        data: Map<String, Any>?
    ) {
        page ?: return
        // A new click start replaces any unfinished record, and stages for a page without a record
        // are ignored.
        if (stage == ClickEventName.PAGE_CLICK_START) {
            // 开始记录
            REPORT_MAP[page] = TimingRecord()
        }
        REPORT_MAP[page]?.run {
            val f = { _: TimingRecord ->
                REPORT_MAP.remove(page)
            }
            val realStageTime = time ?: System.currentTimeMillis()
            data?.let {
                this.schemeData.putAll(it)
            }
            if (stage == ClickEventName.PAGE_CLICK_START) {
                this.pageStartTime = realStageTime
            } else {
                // Example: with stage A recorded at 1000 and stage B at 1300, this adds "A_to_B"
                // with a duration of 300.
                val lastStage = this.lastStage
                if (lastStage != null) {
                    this.stageDuration.add(
                        Pair(
                            "${lastStage.value}_to_${stage.value}",
                            realStageTime - lastStartTime
                        )
                    )
                }
            }
            if (stage == ClickEventName.PAGE_END) {
                this.stageDuration.add(
                    Pair("pageRecordStart_to_pageRecordEnd", realStageTime - pageStartTime)
                )
                // The scheme data is added last in the merge, so it overrides a duration with the
                // same key.
                EventLogger.log(
                    "rd_tiktokec_mix_page_duration",
                    this.stageDuration.associate { it.first to it.second } + this.schemeData
                )
                this.stageDuration.clear()
                this.schemeData.clear()
                f(this)
            }
            this.lastStage = stage
            this.lastStartTime = realStageTime
        }
    }

    @JvmStatic
    fun initModuleStart(moduleName: String, data: Map<String, Any>?) {
        // initModuleStart：模块初始化，开始时间
        val params = mutableMapOf<String, Any>(
            "page_name" to "shop",
            "subpage_name" to "store_v2",
            "module_name" to moduleName,
            "stage" to 1,
        )
        // Caller data is merged last, so it can override the fixed keys, including stage.
        data?.let { params.putAll(it) }
        EventLogger.log(
            "rd_tiktokec_init_module_start",
            params
        )
    }

    @JvmStatic
    fun reportTabMonitor(data: Map<String, Any>) {
        EventLogger.log(
            "rd_tiktokec_mix_tab_monitor",
            data
        )
    }
}
