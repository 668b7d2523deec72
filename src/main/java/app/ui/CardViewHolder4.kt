/*
 * Counts how much content a card offers against how much is actually shown, and passes those
 * counts to the mob ability. recordItem adds totals from a PovBlock, recordCardEvent adds the
 * shown side as display events arrive, and buildReportParams turns both into a string map. When
 * deferral is on, attaching the view posts a frame callback that launches
 * nimbleCardDeferMobShowJob in the lifecycle scope, which waits a configured number of frames
 * before reporting. reset clears mostly the shown side, so totals carry over.
 */
package app.ui

import android.view.Choreographer
import android.view.View
import android.view.View.OnAttachStateChangeListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Totals and flags are plain vars fed by recordItem or set by callers; most shown-side counters
 * are atomics declared at the bottom, and both halves are read together only in buildReportParams.
 */
internal class CardViewHolder4(
    val lifecycleOwner: LifecycleOwner,
    val view: View?,
    val abilityHost: SearchTreeEntry<SearchFragment_ItemBinding>,
    val deferEnabled: Boolean,
    val isPage: Boolean,
) {
    // 视频
    var videoTotalNum = DEFAULT_COUNT
    var videoStackTotalNum = DEFAULT_COUNT
    var specialCardTotalNum = DEFAULT_COUNT

    // 文案
    var wordTotalLength = DEFAULT_COUNT
    var wordShowLength = DEFAULT_COUNT
    var hasHighlight = false

    // nimble 模块
    var nimbleCardTotalNum = DEFAULT_COUNT

    // 图片模块
    var imageTotalNum = DEFAULT_COUNT

    var imageGroupNum = DEFAULT_COUNT

    // 图片百科
    var hasWikipediaImageShow = false

    var enterPageType = false

    // 是否短答内容样式
    var shortAnswerContentStyle = false

    // 拒答答案
    var isRefusedAnswer = false

    var hasEnterPage = false

    var isTako = false

    var hasNimbleV2 = false

    companion object {
        const val DEFAULT_COUNT = 0

        /**
         * Removes anything between < and > before counting; for example "<mark><b>ab</b></mark>c"
         * is 23 characters raw but 3 when the flag is on.
         */
        private fun visibleTextLength(text: String): Int {
            // 开关开启时去除 HTML 标签后再计算长度
            return if (StripTagsLengthFlag.isFlagEnabled()) {
                text.replace("<[^>]*>".toRegex(), "").length
            } else {
                text.length
            }
        }
    }


    private val trackedSet = lazy { mutableSetOf<CardTypeEnum>() }

    /**
     * Adds one block's content to the totals and never resets them, so calling it twice for the
     * same block counts it twice.
     */
    fun recordItem(t: PovBlock) {
        val summaryList = t.summaries
        // Body text comes from the summaries list when it has entries and from processedSummary
        // otherwise, never both.
        if (summaryList.isNullOrEmpty()) {
            t.processedSummary?.let { text ->
                if (text.contains("<mark><b>")) {
                    hasHighlight = true
                } else {
                    // 短答文本收敛支持加粗显示能力
                    val shortAnswerConfig = t.getShortAnswerFormatByPage(isPage)?.toConfig()
                    // The short-answer check runs only when the mark tag is absent; either route
                    // just sets hasHighlight, which nothing here clears.
                    if (shortAnswerConfig?.isShortAnswer(text) == true) {
                        hasHighlight = true
                    }
                }
                wordTotalLength += visibleTextLength(text)
            }
        } else {
            summaryList.forEach { summary ->
                wordTotalLength += visibleTextLength(summary)
                if (summary.contains("<mark><b>")) {
                    hasHighlight = true
                } else {
                    val shortAnswerConfig = t.getShortAnswerFormatByPage(isPage)?.toConfig()
                    if (shortAnswerConfig?.isShortAnswer(summary) == true) {
                        hasHighlight = true
                    }
                }
            }
        }
        t.subTitle?.let {
            wordTotalLength += visibleTextLength(it)
        }
        if (t matches true) {
            ++nimbleCardTotalNum
        }
        // Each layout adds the size of its cached template list for that media type, or 0 when the
        // cache has no entry.
        t.detailLayoutName?.also { videoStackTotalNum += NimbleTemplateCache.getCachedList(layoutName = it, type = NimbleMediaType.VIDEO_STACK.value)?.size ?: 0 }
        t.layoutName?.also { imageGroupNum += NimbleTemplateCache.getCachedList(layoutName = it, type = NimbleMediaType.IMAGE.value)?.size ?: 0 }
        if (t.dynamicPatch != null) {
            ++specialCardTotalNum
        }
    }

    fun recordCardEvent(eventType: CardTypeEnum, text: String?, params: Map<String, Any>?) {
        when (eventType) {
            CardTypeEnum.SUB_ITEM -> {
                videoShowNum.incrementAndGet()
            }

            CardTypeEnum.VIDEO_STACK -> {
                videoStackShowNum.incrementAndGet()
            }

            CardTypeEnum.LYNX_SPECIAL_CARD -> {
                specialCardShowNum.incrementAndGet()
            }

            CardTypeEnum.WORD -> {
                if (text?.contains("<mark><b>") == true) {
                    hasHighlightShow.set(true)
                }
                // 短答文本收敛支持加粗显示能力
                if (SearchFlagUtils.isEnabled()) {
                    // A missing key or a value of another type gives null, so no highlight is
                    // recorded.
                    val shortAnswerConfig = params?.get("short_answer_config") as? ShortAnswerConfig
                    if (shortAnswerConfig?.isShortAnswer(text) == true) {
                        hasHighlightShow.set(true)
                    }
                }
                // Measured the same way as wordTotalLength in recordItem; null text adds 0.
                wordShowLength += text?.let { visibleTextLength(it) } ?: 0
            }

            CardTypeEnum.NIMBLE -> {
                nimbleCardShowNum.incrementAndGet()
            }

            CardTypeEnum.IMAGE -> {
                imageShowNum.incrementAndGet()
                // Only a boxed Int 2 matches here; 2L or "2" compare unequal.
                if (params?.get("offsite_type") == 2) {
                    hasWikipediaImageShow = true
                }
            }
        }
    }

    private var deferredJob: Job? = null
    var mobCanShowVm: SearchRefreshPredictMobCanShowVM? = null

    /**
     * Must be set to true elsewhere for nimbleCardDeferMobShowJob to report; that job clears it
     * after reporting once.
     */
    var mobShowPending = false

    /**
     * Runs on the frame after attach and launches the deferred report in lifecycleScope, so the
     * job ends with that lifecycle; each attach starts a new job and overwrites deferredJob.
     */
    private val deferFrameCallback =
        Choreographer.FrameCallback {
            deferredJob = lifecycleOwner.lifecycleScope.launch {
                nimbleCardDeferMobShowJob()
            }
        }

    // 挂起直到经过配置的帧数
    suspend fun awaitFrameCount() =
        suspendCancellableCoroutine<Unit> {
            val frameCount = IntHolder()
            val frameCallback = object : Choreographer.FrameCallback {
                override fun doFrame(frameTimeNanos: Long) {
                    // The same callback reposts itself until the count reaches
                    // DeferFrameConfig.deferCount; with a count of 3 it resumes on the third
                    // frame, with 1 or less on the first.
                    if (++frameCount.prog < DeferFrameConfig.deferCount.value) {
                        postFrameCallback2(this)
                        return
                    }
                    it.resume(Unit)
                }

            }

            postFrameCallback2(frameCallback)

            // Only one instance is pending at a time, so removing it here stops the chain
            // whichever frame it is on.
            it.invokeOnCancellation {
                MainChoreographer.get().removeFrameCallback(frameCallback)
            }
        }

    private val attachListener =
        object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                postFrameCallback2(deferFrameCallback)
            }

            // Removes only a frame callback that has not fired yet; a job already launched keeps
            // running.
            override fun onViewDetachedFromWindow(v: View) {
                MainChoreographer.get().removeFrameCallback(deferFrameCallback)
            }
        }

    /**
     * Builds a fresh snapshot on each call; booleans become "1" or "0", and enter_page_type is "1"
     * when enterPageType is false.
     */
    fun buildReportParams(): Map<String, String> {
        return mapOf(
            "video_total_num" to videoTotalNum.toString(),
            "video_show_num" to videoShowNum.get().toString(),
            "video_stack_total_num" to videoStackTotalNum.toString(),
            "video_stack_show_num" to videoStackShowNum.get().toString(),
            "special_card_total_num" to specialCardTotalNum.toString(),
            "special_card_show_num" to specialCardShowNum.toString(),
            "word_total_length" to wordTotalLength.toString(),
            "word_show_length" to wordShowLength.toString(),
            "has_highlight" to (if (hasHighlight) "1" else "0"),
            "has_highlight_show" to (if (hasHighlightShow.get()) "1" else "0"),
            "nimble_card_total_num" to nimbleCardTotalNum.toString(),
            "nimble_card_show_num" to nimbleCardShowNum.get().toString(),
            "image_total_num" to imageTotalNum.toString(),
            "image_show_num" to imageShowNum.get().toString(),
            "image_group_num" to imageGroupNum.toString(),
            "first_layout_name" to firstLayoutName,
            "has_nimble_v2" to (if (hasNimbleV2) "1" else "0"),
            "is_tako" to (if (isTako) "1" else "0"),
            "has_enter_page" to (if (hasEnterPage) "1" else "0"),
            "enter_page_type" to (if (!enterPageType) "1" else "0"),
            "has_wikipedia_image_show" to (if (hasWikipediaImageShow) "1" else "0"),
            "short_answer_content_style" to (if (shortAnswerContentStyle) "1" else "0"),
            "is_refused_answer" to isRefusedAnswer.formatId(),
            "is_page" to (if (isPage) "1" else "0")
        )
    }

    /**
     * Posts to the main choreographer and, when InvalidateOnFrameConfig is on and a view exists,
     * also asks that view to redraw.
     */
    fun postFrameCallback2(callback: Choreographer.FrameCallback) {
        MainChoreographer.get().postFrameCallback(callback)
        if (InvalidateOnFrameConfig.value) {
            view?.postInvalidate()
        }
    }

    init {
        // Registers the listener only when deferral is enabled, DeferConfigValue is 0 and a view
        // exists. The atomics declared below are initialised after this block runs, so it must not
        // touch them.
        if (deferEnabled && (DeferConfigValue.value == 0) && view != null) {
            view.addOnAttachStateChangeListener(attachListener)
        }
    }

    /**
     * Clears the shown-side state plus isTako, hasNimbleV2 and hasWikipediaImageShow; totals,
     * hasHighlight, firstLayoutName and the other flags keep their values.
     */
    fun reset() {
        videoShowNum.set(DEFAULT_COUNT)
        videoStackShowNum.set(DEFAULT_COUNT)
        specialCardShowNum.set(DEFAULT_COUNT)
        wordShowLength = DEFAULT_COUNT
        hasHighlightShow.set(false)
        nimbleCardShowNum.set(DEFAULT_COUNT)
        imageShowNum.set(DEFAULT_COUNT)
        isTako = false
        hasNimbleV2 = false
        hasWikipediaImageShow = false
        trackedSet.value.clear()
    }

    // 视频
    private val videoShowNum = AtomicInteger(DEFAULT_COUNT)

    // 视频堆栈
    private val videoStackShowNum = AtomicInteger(DEFAULT_COUNT)

    private val specialCardShowNum = AtomicInteger(DEFAULT_COUNT)

    // 文案
    private val hasHighlightShow = AtomicBoolean(false)

    // nimble 模块
    private val nimbleCardShowNum = AtomicInteger(DEFAULT_COUNT)

    // 图片模块
    private val imageShowNum = AtomicInteger(DEFAULT_COUNT)

    var firstLayoutName: String = ""
}
