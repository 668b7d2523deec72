/*
 * Finds the first holiday keyword in a title and returns that keyword's content.
 * findMatchedContent lowercases the title unless the config is case sensitive. It then builds an
 * index map from raw title positions to positions in a blank-stripped copy, and moves the title's
 * text extras into that stripped space. findKeywordMatch scans the stripped text and skips hits
 * that overlap an extra. It maps the first accepted hit back to raw indices through the same map.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.HolidayModel
import com.ss.android.ugc.aweme.comment.model.Keyword
import com.ss.android.ugc.aweme.model.TextExtraStruct
import java.util.Locale

/**
 * 按下标映射表重新映射 TextExtra 的起止位置，返回克隆后的新列表。
 */
 fun remapTextExtras(
    origin: List<TextExtraStruct>?,
    indexMap: Map<Int, Int>,
): List<TextExtraStruct>? {
    if (origin == null) {
        return null
    }
    // Each extra is cloned before its bounds change, so the input list and its items keep their
    // old positions. An index with no map entry, such as one equal to the text length, stays as it
    // is.
    return origin.map {
        val mappedStart = indexMap[it.start] ?: it.start
        val mappedEnd = indexMap[it.end] ?: it.end
        it.clone().apply {
            start = mappedStart
            end = mappedEnd
        }
    }
}

/**
 * 建立原文下标到处理后下标的映射；spaceSensitive 为 false 时空白字符不计数。
 */
 fun buildIndexMap(text: CharSequence, spaceSensitive: Boolean): Map<Int, Int> {
    // LinkedHashMap keeps keys in raw order, and findKeywordMatch relies on that when lastOrNull
    // picks the latest raw index for a cleaned index.
    val map = LinkedHashMap<Int, Int>()
    var raw = 0
    var cleaned = 0
    val length = text.length
    while (raw < length) {
        val char = text[raw]
        // A skipped blank gets the cleaned index of the next kept character, so both share one
        // value. For "a b" without space sensitivity the map is {0:0, 1:1, 2:1} and the cleaned
        // text is "ab".
        if (!spaceSensitive && CharUtils.isBlankChar(char)) {
            map[raw] = cleaned
        } else {
            map[raw] = cleaned
            cleaned++
        }
        raw++
    }
    return map
}

/**
 * 在文本中查找第一个命中的关键词，返回其在原文中的起止位置及关键词；
 * 第一个不与 textExtras 重叠的命中即为结果，无法映射回原文时返回 null。
 */
 fun findKeywordMatch(
    text: CharSequence,
    keywords: List<Keyword>?,
    textExtras: List<TextExtraStruct>?,
    indexMap: Map<Int, Int>,
    caseSensitive: Boolean,
    spaceSensitive: Boolean,
): Triple<Int, Int, Keyword>? {
    if (keywords == null) {
        return null
    }
    // Keywords are normalized to match the text and sorted longest first. At any start position a
    // longer keyword therefore beats a shorter one that is its prefix. Empty normalized contents
    // are dropped.
    val normalizedKeywords = keywords.toList().map { keyword ->
            val base = keyword.content
            val normalized = when {
                base == null -> ""
                caseSensitive -> base
                else -> base.lowercase(Locale.ROOT)
            }
            // Only the ' ' character is removed from keywords here.
            val withoutSpace = if (spaceSensitive) normalized else normalized.replace(" ", "")
            withoutSpace to keyword
        }.filter {
            it.first.isNotEmpty()
        }.sortedByDescending { it.first.length }

    val length = text.length
    var i = 0
    while (i < length) {
        for ((searchContent, originalKeyword) in normalizedKeywords) {
            if (searchContent.isEmpty()) {
                continue
            }
            val originalContent = originalKeyword.content
            if (originalContent == null || originalContent.isEmpty()) {
                continue
            }
            val charCount = searchContent.length
            val endIndex = i + charCount
            if (endIndex <= text.length) {
                val subSequence = text.subSequence(i, endIndex)
                if (subSequence.toString() == searchContent) {
                    if (textExtras == null || textExtras.isEmpty()) {
                        // lastOrNull finds the last raw index mapped to i. That skips blanks
                        // sharing the value and lands on the kept character. With the "a b" map,
                        // keyword "ab" at i=0 gives start 0 and end 2+1=3, the raw span "a b".
                        val startMapped = indexMap.entries.lastOrNull { (_, v) -> v == i }?.key
                        val endMapped = indexMap.entries.lastOrNull { it.value == (endIndex - 1) }?.key
                        // When either end cannot be mapped, the search stops with null instead of
                        // trying later hits.
                        return if (startMapped != null && endMapped != null) {
                            Triple(startMapped, endMapped + 1, originalKeyword)
                        } else {
                            null
                        }
                    } else {
                        // Overlap is tested on half-open ranges, [start,end) against [i,endIndex).
                        // A colliding hit is skipped and the scan moves to the next keyword, then
                        // to the next position.
                        val collides = textExtras.any {
                            it.start < endIndex && it.end > i
                        }
                        if (!collides) {
                            val startMapped = indexMap.entries.lastOrNull { (_, v) -> v == i }?.key
                            val endMapped = indexMap.entries.lastOrNull { it.value == (endIndex - 1) }?.key
                            return if (startMapped != null && endMapped != null) {
                                Triple(startMapped, endMapped + 1, originalKeyword)
                            } else {
                                null
                            }
                        }
                    }
                }
            }
        }
        i++
    }
    return null
}

/**
 * 按节日配置在标题中匹配关键词，返回命中关键词的内容。
 */
fun findMatchedContent(
    holiday: HolidayModel?,
    title: CharSequence?,
    rawExtras: List<TextExtraStruct>?,
): String? {
    if (title == null) {
        return null
    }
    if (holiday != null) {
        // A flag counts as set only when it is exactly true, so a null caseSensitive also
        // lowercases the whole title.
        val content = if (holiday.caseSensitive != true) {
            title.toString().lowercase(Locale.ROOT)
        } else {
            title
        }
        val map = buildIndexMap(content, holiday.spaceSensitive == true)
        // Extras arrive in raw title positions and are moved into cleaned positions. This way the
        // overlap test compares like with like.
        val mappedRaw = remapTextExtras(rawExtras, map)
        val target = if (holiday.spaceSensitive != true) {
            content.toString().filterNot { CharUtils.isBlankChar(it) }
        } else {
            content
        }
        // Returns the keyword's original content, not the normalized form used for matching.
        findKeywordMatch(target, holiday.keywords, mappedRaw, map, holiday.caseSensitive == true, holiday.spaceSensitive == true)?.let {
            return it.third.content
        }
    }
    return null
}

const val ZERO = 0
