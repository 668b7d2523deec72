/*
 * Splits a multi-line title into a POV prefix on its first line and the remaining lines. Blank
 * lines are dropped first, then the regex takes apart the first remaining line. Titles whose first
 * line has no standalone "pov" word give null.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

object PovTitleParser {
    private const val EMPTY_INDEX = 0

    /**
     * For "My POV: text" the groups are "My ", "POV", ":" and "text". A bare trailing "pov"
     * matches with no separator or content.
     */
    private val regex = Regex("(?i)(.*?\\b)(pov)(?:([:：\\s　\\-_.])[\\s　]*(.*)|[\\s　]*$)")

    fun parse(title: String): PovTextInfo? {
        val trimmed = title.trim()
        val lines = trimmed.splitToSequence("\n").filter(::isNonEmptyLine).toList()
        if (lines.isEmpty()) return null
        val firstLine = lines.first()
        val matchResult = regex.find(firstLine)
        if (matchResult == null) return null

        val groups = matchResult.groupValues
        val contentBefore = ListProtector.get(groups, 1)
        val pov = ListProtector.get(groups, 2)
        val separator = ListProtector.get(groups, 3)
        val contentAfter = ListProtector.get(groups, 4)

        // Lines are not trimmed one by one, so a line of spaces stays here, and a trailing newline
        // is added.
        val outros = if (lines.size > 1) {
            lines.drop(1).joinToString("\n") + "\n"
        } else {
            ""
        }

        return PovTextInfo(
            outros,
            contentBefore,
            contentAfter,
            pov,
            separator ?: "",
        )
    }

    private fun isNonEmptyLine(it: String): Boolean {
        return it.length > EMPTY_INDEX
    }
}
