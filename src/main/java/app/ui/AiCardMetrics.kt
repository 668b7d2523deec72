/*
 * Collects timestamps and counters for one AI card's streaming lifecycle and turns them into three
 * reports: a load-timing report built on LlmStreamingPerformanceConfig, a render-duration event,
 * and an exit event for a card that leaves before finishing. Callers set the public time fields
 * and counters directly. The report methods only read them, except reportExit, which clears
 * everything and marks the metrics as reported. Every report merges in the shared extra parameters
 * from params. countTextLength measures rendered text by summing FoldTextView lengths through a
 * view tree.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children

class AiCardMetrics {
    val params: MutableMap<String, String> by lazyValue { mutableMapOf() }
    var reported = false
    var retried = false
    var startTime = 0L
    var lastWordTime = 0L
    var responseTime = 0L
    var firstWordTime = 0L
    var wordTotal: Int = 0
    var renderLength: Int = 0
    var endTime = 0L

    fun paramMap(): MutableMap<String, String> = params

    /**
     * 上报卡片加载耗时
     */
    fun reportCompletion() {
        val wordLengthTotal = wordTotal
        // Skips the report unless both start and response times are set and the response came
        // after the start, since a zero or reversed span gives no usable duration.
        if (this.startTime <= 0 || responseTime <= 0 || responseTime <= startTime) {
            return
        }
        val duration = responseTime - startTime
        // Example: start 1000 and first word 1300 give 300; if no first word came after the start,
        // -1 marks it as missing.
        val loadingDuration = if (firstWordTime > startTime) firstWordTime - startTime else -1
        // This local shadows the field and falls back to responseTime when no last word was
        // recorded.
        val lastWordTime = if (this.lastWordTime > 0) this.lastWordTime else responseTime
        // Example: first word 1300 and last word 2300 give 1000; -1 when there was no first word
        // or the order is reversed.
        val answerListDuration = if (firstWordTime > 0 && lastWordTime >= firstWordTime) lastWordTime - firstWordTime else -1
        // With the fallback above, this is 0 when no last word was recorded.
        val answerOtherDuration = responseTime - lastWordTime

        val aiCardPerformanceConfig = LlmStreamingPerformanceConfig()
        aiCardPerformanceConfig.extraParams.putAll(paramMap())
        // is_success and is_retry are mirror flags, and both are driven only by retried.
        aiCardPerformanceConfig.addParam(mapOf("is_success" to if (retried) 0 else 1))
        aiCardPerformanceConfig.addParam(mapOf("is_retry" to if (retried) 1 else 0))
        aiCardPerformanceConfig.addString("is_page", "0")
        aiCardPerformanceConfig.addParam(mapOf("loading_duration" to loadingDuration.toInt()))
        aiCardPerformanceConfig.addParam(mapOf("answer_list_duration" to answerListDuration.toInt()))
        aiCardPerformanceConfig.addParam(mapOf("answer_other_duration" to answerOtherDuration.toInt()))
        aiCardPerformanceConfig.addParam(mapOf("duration" to duration.toInt()))
        // first_word_duration repeats loadingDuration, including its -1 sentinel; note that the
        // value comes before the key here.
        aiCardPerformanceConfig.addIntParam(loadingDuration.toInt(), "first_word_duration")
        aiCardPerformanceConfig.addIntParam(wordLengthTotal, "word_total_length")
        // Guards against division by zero; for example, a duration of 2000 over 400 words gives
        // 5.0.
        if (wordLengthTotal > 0) {
            aiCardPerformanceConfig.addParam(mapOf("avg_word_duration" to duration.toFloat() / wordLengthTotal))
        }
        aiCardPerformanceConfig.report()
    }

    /**
     * 上报卡片渲染耗时
     */
    fun reportRenderDuration() {
        // A render report needs a started card and some rendered text.
        if (startTime <= 0 || renderLength <= 0) {
            return
        }
        // The render span runs from the first word, or else the response, to the last word, or
        // else the end time.
        val firstWordMoment = if (firstWordTime > 0) firstWordTime else responseTime
        val lastWordMoment = if (lastWordTime > 0) lastWordTime else endTime
        val renderDuration = lastWordMoment - firstWordMoment
        // Drops spans that are zero or negative, for example when both fallbacks are still 0.
        if (renderDuration <= 0) {
            return
        }
        EventTracker43.trackEventAll(
            "search_visual_ai_card_render_duration",
            paramMap() + mapOf(
                "render_duration" to renderDuration.toString(),
                "render_length" to renderLength.toString()
            )
        )
    }

    /**
     * 卡片退出时上报
     */
    fun reportExit() {
        // Makes the exit report one-shot, so repeated exit calls send nothing.
        if (reported) {
            return
        }
        // A card that never started, or that already saw its last word or end, has no unfinished
        // exit to report, but it is still marked so that later calls stop early.
        if (startTime <= 0 || lastWordTime > 0 || endTime > 0) {
            reported = true
            return
        }
        val eventParams = mutableMapOf<String, String>()
        eventParams.putAll(paramMap())
        eventParams["enter_from"] = "visual_search_ai_card"
        // The reason tells whether words had started arriving when the user left.
        eventParams["exit_reason"] = if (firstWordTime > 0) "generating" else "loading"
        EventTracker43.trackEventAll("search_visual_ai_card_exit", eventParams)
        // Clears all timing state, but reported stays true, so another exit report needs a caller
        // to reset it first.
        retried = false
        paramMap().clear()
        startTime = 0L
        lastWordTime = 0L
        firstWordTime = 0L
        endTime = 0L
        responseTime = 0L
        wordTotal = 0
        renderLength = 0
        reported = true
    }

    companion object {
        /**
         * 计算文本长度
         */
        @JvmStatic
        fun countTextLength(view: View): Int {
            // Counts only a FoldTextView's own text and does not descend into it; other views add
            // only what their children contain, so plain text views count 0.
            if (view is FoldTextView) {
                return (view as AppCompatTextView).text?.length ?: 0
            }
            var length = 0
            // Recurses through every child, summing FoldTextView lengths at any depth.
            if (view is ViewGroup) {
                view.children.forEach {
                    length += countTextLength(it)
                }
            }
            return length
        }
    }
}
