/*
 * Turns a video's description into plain text, and answers questions about translation, language
 * and scenario support. getPlainDesc takes one of two paths. Without contentDesc, it masks the
 * textExtra ranges in desc. With contentDesc, it parses a JSON array of lines and masks the
 * per-line ranges from contentDescExtra, grouped by lineIndex. The other methods delegate to the
 * translation service, the descLanguage field and the prefetch config.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.TextExtraStruct
import kotlin.ranges.IntRange
import org.json.JSONArray
import org.json.JSONException

/**
 * 处理视频文本相关逻辑的工具类，主要涉及对视频描述文本的处理和转换
 */
object AwemeTextUtils {

    // 默认索引
    const val DEFAULT_INDEX = 0

    /**
     * 判断视频是否可以翻译
     */
    @JvmStatic
    fun isTranslatable(aweme: Aweme?): Boolean {
        return TranslationUtils.getTranslationService().isAwemeTranslationVisible(aweme)
    }

    /**
     * 获取视频的纯文本描述
     */
    @JvmStatic
    fun getPlainDesc(aweme: Aweme?): String? {
        // A null aweme gives null, whereas an empty desc on the plain path gives "".
        if (aweme == null) return null
        val desc = aweme.desc

        // 处理普通视频描述，过滤掉 textExtra 标记的区间
        if (aweme.contentDesc.isNullOrEmpty()) {
            val textExtra = aweme.textExtra
            if (desc.isNullOrEmpty()) {
                return ""
            }
            if (textExtra.isNullOrEmpty()) {
                return desc
            }
            // There is one flag per character, and ranges are clamped to [0, desc.length). For
            // example, desc "hi #tag" with an extra from 3 to 7 masks "#tag", and the result trims
            // to "hi".
            val shouldFilterArray = BooleanArray(desc.length)
            textExtra.forEach { extra ->
                if (extra != null) {
                    var start = extra.start.coerceAtLeast(0)
                    var end = extra.end.coerceAtMost(desc.length)
                    // 起止位置颠倒时按反向区间处理
                    if (extra.start > extra.end) {
                        start = extra.end.coerceAtLeast(0)
                        end = extra.start.coerceAtMost(desc.length)
                    }
                    for (filterIndex in start until end) {
                        shouldFilterArray[filterIndex] = true
                    }
                }
            }
            val builder = StringBuilder()
            for (i in desc.indices) {
                if (!shouldFilterArray[i]) {
                    builder.append(desc[i])
                }
            }
            // The trim drops leading and trailing characters at or below a space, including tabs
            // and newlines.
            return builder.toString().trim { it <= ' ' }
        }

        // 处理带富文本的描述
        val descExtra = aweme.contentDescExtra?.filterNotNull()
        val contentDesc = aweme.contentDesc
        // Maps each line index to the extras that apply to that line.
        val validLineIndexes = HashMap<Int, ArrayList<TextExtraStruct>>()

        // 处理富文本索引
        if (!descExtra.isNullOrEmpty() && !contentDesc.isNullOrEmpty()) {
            // The lineIndex bound is the contentDesc string length, not the number of JSON lines.
            // Extras with start greater than end are discarded.
            val linesRange = IntRange(0, contentDesc.length - 1)
            descExtra.forEach { textExtra ->
                if (textExtra.lineIndex <= linesRange.last && textExtra.lineIndex >= linesRange.first
                    && textExtra.start <= textExtra.end
                ) {
                    validLineIndexes.getOrPut(textExtra.lineIndex) { ArrayList() }.add(textExtra)
                }
            }
        }

        // 逐行过滤富文本标记的内容
        if (StringParser.isNotEmpty(aweme.contentDesc)) {
            val stringBuilder = StringBuilder()
            try {
                // Malformed JSON is reported, and any lines built before the failure are still
                // returned.
                val jsonArray = JSONArray(aweme.contentDesc)
                for (index in DEFAULT_INDEX until jsonArray.length()) {
                    val text = jsonArray.getString(index)
                    if (text.isNotEmpty()) {
                        val line = StringBuilder()
                        val list = validLineIndexes[index] ?: emptyList()
                        // 标记需要过滤的位置
                        val shouldFilterArray = BooleanArray(text.length)
                        list.forEach { filterExtra ->
                            for (filterIndex in filterExtra.start.coerceAtLeast(0) until filterExtra.end.coerceAtMost(text.length)) {
                                shouldFilterArray[filterIndex] = true
                            }
                        }
                        // 保留未被标记的字符
                        for (i in text.indices) {
                            if (!shouldFilterArray[i]) {
                                line.append(text[i])
                            }
                        }
                        // Only spaces are trimmed here, unlike the plain path's broader trim.
                        val lineString = line.toString().trim { it == ' ' }
                        // A line that masks down to nothing is skipped along with its separator.
                        // An empty JSON entry still adds a newline unless it is last, so
                        // ["a","","b"] becomes "a\n\nb".
                        if (lineString.isNotEmpty() && lineString != "\n") {
                            stringBuilder.append(lineString)
                            // Separators go between entries only. If the last line is dropped, the
                            // newline written after the previous line stays.
                            if (index < jsonArray.length() - 1) {
                                stringBuilder.append("\n")
                            }
                        }
                    } else if (index < jsonArray.length() - 1) {
                        stringBuilder.append("\n")
                    }
                }
            } catch (e: JSONException) {
                ExceptionReporter.report(e)
            }
            if (stringBuilder.isNotEmpty()) {
                return stringBuilder.toString()
            }
        }
        // Falls back to the raw desc when contentDesc is empty for StringParser or nothing was
        // built.
        return desc
    }

    /**
     * 获取视频描述使用的语言
     */
    @JvmStatic
    fun getDescLanguage(aweme: Aweme?): String {
        // A missing aweme or language gives "".
        return aweme?.descLanguage ?: ""
    }

    /**
     * 判断场景是否在支持的场景列表中
     */
    @JvmStatic
    fun isSupportedScenario(scenario: String?): Boolean {
        val scenarios = ClaPrefetchConfigHolder.prefetchConfig.supportScenarios
        // True when the scenario appears in the configured supportScenarios.
        return ArrayUtils.contains(scenarios, scenario)
    }
}
