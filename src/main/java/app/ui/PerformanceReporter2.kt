/*
 * Turns a sequence of load-state changes into one performance report per finished load. LOADING
 * stamps the start and clears the answer time and word count, DATA_READY stamps when the answer
 * begins, and SUCCESS or FAIL stamps the end. At the end it totals the card's text length and
 * derives stage durations, then sends them with caller-supplied extra parameters. All stamps live
 * in one shared PerformanceData, so LOADING is expected before each terminal state.
 */
package app.ui

/**
 * extraParamsProvider is called once per report, so its values reflect the moment the load ends.
 */
class PerformanceReporter2(
    private val extraParamsProvider: () -> Map<String, String>,
) {

    /**
     * Reused across loads; LOADING resets the loading start, answer start and word count, and other
     * times carry over.
     */
    private var performanceData: PerformanceData = PerformanceData()


    fun onLoadStateChanged(top1State: LoadState41, data: FusionCard2<out PovBlock>?) {
        when (top1State) {
            LoadState41.LOADING -> {
                performanceData.timeStartLoading = System.currentTimeMillis()
                // Zero rather than -1, but both fail the later checks for values above zero, so a
                // load without DATA_READY counts as having no answer start.
                performanceData.timeStartAnswer = 0L
                performanceData.currentTotalWordNumber = 0
            }

            LoadState41.DATA_READY -> {
                // 开始计时 开始Answer
                performanceData.timeStartAnswer = System.currentTimeMillis()

            }


            // 成功或失败时统计耗时并上报
            LoadState41.SUCCESS, LoadState41.FAIL -> {
                // Without a DATA_READY stamp the answer is taken to start now, so loading_duration
                // then spans the whole request.
                performanceData.timeStartAnswer = performanceData.timeStartAnswer.takeIf { it > 0L }
                    ?: System.currentTimeMillis()
                // 停止计时
                performanceData.timeEndRequest = System.currentTimeMillis()

                performanceData.isFail = top1State == LoadState41.FAIL

                // 计算总字数
                data?.fusionBlockList?.forEach {
                    // A block's summaries take priority, and processedSummary counts only when
                    // that list is null or empty. For example, summaries "ab" and "cde" add 5,
                    // while a lone processedSummary "xyz" adds 3.
                    if (it.summaries?.isNotEmpty() == true) {
                        it.summaries?.forEach { summary ->
                            performanceData.currentTotalWordNumber += summary.length
                        }
                    } else {
                        performanceData.currentTotalWordNumber += it.processedSummary?.length ?: 0
                    }
                }
                data?.processedLabelText?.let {
                    performanceData.currentTotalWordNumber += it.length
                }

                // LLM请求耗时
                val loadingDuration: Long =
                    if (performanceData.timeStartLoading > 0L && performanceData.timeStartAnswer > 0L) performanceData.timeStartAnswer - performanceData.timeStartLoading
                    else -1L

                // timeFullExtension is not stamped elsewhere in this class, so when it is unset or
                // older than the answer start it becomes the end time. With the answer at 1000 and
                // the end at 1500, answer_list_duration is 500 and answer_other_duration is 0.
                if (performanceData.timeFullExtension < performanceData.timeStartAnswer) {
                    performanceData.timeFullExtension = performanceData.timeEndRequest
                }
                // Answer列表渲染耗时
                val answerListDuration: Long =
                    if (performanceData.timeStartAnswer > 0L && performanceData.timeFullExtension > 0L) performanceData.timeFullExtension - performanceData.timeStartAnswer
                    else -1L
                // Answer其他渲染耗时
                val answerOtherDuration: Long =
                    if (performanceData.timeFullExtension > 0L && performanceData.timeEndRequest > 0L) performanceData.timeEndRequest - performanceData.timeFullExtension
                    else -1L

                // Total time from LOADING to the end: 1000 to 3000 gives 2000, and with 400
                // characters avg_word_duration becomes 5.0. Any missing stamp yields -1.
                val duration =
                    if (performanceData.timeEndRequest > 0L && performanceData.timeStartLoading > 0L) performanceData.timeEndRequest - performanceData.timeStartLoading
                    else -1L

                // 首字时长
                val firstDuration =
                    if (performanceData.timeStartAnswer > 0 && performanceData.timeStartLoading > 0) performanceData.timeStartAnswer - performanceData.timeStartLoading
                    else 0L


                val isRetry = if (performanceData.onlineLoadingType) "1" else "0"

                // 字数总计
                val wordTotal: Int = performanceData.currentTotalWordNumber

                // 每字速度
                val wordDuration: Number =
                    if (duration > 0 && wordTotal > 0) duration.toFloat() / wordTotal
                    else -1


                val config = LlmStreamingPerformanceConfig()
                config.params.putAll(extraParamsProvider())
                config.addParams(
                    mapOf(
                        "is_success" to if (!performanceData.isFail) 1 else 0,
                        "is_retry" to if (performanceData.isFail) 1 else 0
                    )
                )
                config.put("is_page", "0")
                config.addParams(
                    map = mapOf(
                        "loading_duration" to loadingDuration.toInt(),
                        "answer_list_duration" to answerListDuration.toInt(),
                        "answer_other_duration" to answerOtherDuration.toInt(),
                        "duration" to duration.toInt(),
                    )
                )

                // online_loading_type is sent only when isStream is exactly true.
                performanceData.takeIf { it.isStream == true }?.let {
                    config.putString("online_loading_type", isRetry)
                }


                // putInt takes the value before the key, and an unset start gives 0 here rather
                // than -1.
                config.putInt(firstDuration.toInt(), "first_word_duration")
                config.putInt(wordTotal, "word_total_length")
                config.addParams(
                    mapOf(
                        "avg_word_duration" to wordDuration.toFloat()
                    )
                )

                config.report()

            }


            else -> {
            }
        }
    }

}
