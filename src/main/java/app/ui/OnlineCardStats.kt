/*
 * Keeps the same offered-versus-shown counts as CardViewHolder4 for an online visual search card,
 * without frame deferral or item parsing. Callers set the totals and flags directly, recordEvent
 * adds the shown side from display events, and buildReportParams turns everything into a string
 * map with extra online cache fields.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.online.VisualSearchOnlineCardAssem
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Show counters are atomics, while totals and flags are plain vars written by callers.
 */
internal class OnlineCardStats(
    assem: VisualSearchOnlineCardAssem,
    private val view: View,
    private val abilityHost: SearchTreeEntry<SearchFragment_ItemBinding>,
) {
    /**
     * Compiles only because the assem is itself a LifecycleOwner; it is kept here under that type.
     */
    private val lifecycleOwner: LifecycleOwner = assem

    // 视频
    var videoTotalNum = DEFAULT_COUNT
    private val videoShowNum = AtomicInteger(DEFAULT_COUNT)

    // 视频堆栈
    var videoStackTotalNum = DEFAULT_COUNT
    private val videoStackShowNum = AtomicInteger(DEFAULT_COUNT)

    var specialCardTotalNum = DEFAULT_COUNT
    private val specialCardShowNum = AtomicInteger(DEFAULT_COUNT)

    // 文案
    var wordTotalLength = DEFAULT_COUNT
    var wordShowLength = DEFAULT_COUNT
    var hasHighlight = false
    private val hasHighlightShow = AtomicBoolean(false)

    // nimble 模块
    var nimbleCardTotalNum = DEFAULT_COUNT
    private val nimbleCardShowNum = AtomicInteger(DEFAULT_COUNT)

    // 图片模块
    var imageTotalNum = DEFAULT_COUNT
    private val imageShowNum = AtomicInteger(DEFAULT_COUNT)

    var imageGroupNum = DEFAULT_COUNT

    // 图片百科
    var hasWikipediaImageShow = false

    var firstLayoutName: String = ""

    var enterPageType = false
    var shortAnswerContentStyle = false

    /**
     * Reported only as online_loading_type, and only when isOnlineCache is false.
     */
    var onlineLoadingFlag = false
    var isOnlineCache = false
    var hasEnterPage = false

    var isTako = false
    var hasNimbleV2 = false

    companion object {
        const val DEFAULT_COUNT = 0
    }


    private val trackedSet = lazy { mutableSetOf<CardTypeEnum>() }
    /**
     * Records one display event; no method here clears the counters, so they only grow.
     */
    fun recordEvent(eventType: OtherCardTypeEnum, text: String?, params: Map<String, Any>?) {
        when (eventType) {
            OtherCardTypeEnum.SUB_ITEM -> {
                videoShowNum.incrementAndGet()
            }

            OtherCardTypeEnum.VIDEO_STACK -> {
                videoStackShowNum.incrementAndGet()
            }

            OtherCardTypeEnum.LYNX_SPECIAL_CARD -> {
                specialCardShowNum.incrementAndGet()
            }

            OtherCardTypeEnum.WORD -> {
                if (text?.contains("<mark><b>") == true) {
                    hasHighlightShow.set(true)
                }

                // 短答文本收敛支持加粗显示能力
                if (SearchFlagUtils.isEnabled()) {
                    // A missing key or a value that is not a ShortAnswerConfig yields null and
                    // leaves hasHighlightShow as it was.
                    val shortAnswerConfig = params?.get("short_answer_config") as? ShortAnswerConfig
                    if (shortAnswerConfig?.isShortAnswer(text) == true) {
                        hasHighlightShow.set(true)
                    }
                }

                // Counts raw characters with tags included, unlike CardViewHolder4, which can
                // strip them first; "<b>ab</b>" adds 9.
                wordShowLength += text?.length ?: 0
            }

            OtherCardTypeEnum.NIMBLE -> {
                nimbleCardShowNum.incrementAndGet()
            }

            OtherCardTypeEnum.IMAGE -> {
                imageShowNum.incrementAndGet()
                // Only a boxed Int 2 matches; 2L or "2" do not.
                if (params?.get("offsite_type") == 2) {
                    hasWikipediaImageShow = true
                }
            }
        }
    }

    /**
     * Booleans become "1" or "0", enter_page_type is "1" when enterPageType is false, and is_page
     * is always "0".
     */
    fun buildReportParams(): Map<String, String> {
        // A mutable map is built so the optional key can be added in apply.
        return mutableMapOf(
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
            "is_page" to "0",
            "is_online_cache" to (if (isOnlineCache) "1" else "0")
        ).apply {
            // A cached result gets no online_loading_type key at all, rather than a "0".
            if (!isOnlineCache) {
                put("online_loading_type", if (onlineLoadingFlag) "1" else "0")
            }
        }
    }
}
