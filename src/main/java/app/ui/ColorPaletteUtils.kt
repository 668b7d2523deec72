/*
 * Holds two fixed lists of StyleOption entries, each built on first access and then reused, plus
 * two lookups. One finds an entry in the first list by its index. The other turns a hex string
 * without a leading hash into a color int, and gives null instead of throwing.
 */
package app.ui

import android.graphics.Color

object ColorPaletteUtils {
    /**
     * Indexes run 0 to 8 in order, so each index is unique and findItemById can match at most one
     * entry.
     */
    val items: List<StyleOption> by lazy {
        listOf(
            StyleOption(0, 0),
            StyleOption(1, 1174798135),
            StyleOption(2, -1357141857),
            StyleOption(3, -1716124204),
            StyleOption(4, -1447249483),
            StyleOption(5, -1718670048),
            StyleOption(6, -1431984391),
            StyleOption(7, -1710208749),
            StyleOption(8, -352469409)
        )
    }

    /**
     * Indexes run 0 to 10, but findItemById never searches this list, so an id such as 9 still
     * returns null.
     */
    val extraItems: List<StyleOption> by lazy {
        listOf(
            StyleOption(0, 0),
            StyleOption(1, -193966393),
            StyleOption(2, -423305893),
            StyleOption(3, -18497304),
            StyleOption(4, 1012179479),
            StyleOption(5, 511132252),
            StyleOption(6, -2224687),
            StyleOption(7, -1352884715),
            StyleOption(8, 1048247242),
            StyleOption(9, -1597882951),
            StyleOption(10, 1900260795)
        )
    }

    fun findItemById(id: Int): StyleOption? {
        return items.find { it.index == id }
    }

    /**
     * Color.parseColor needs a leading '#', so one is added here; "#FF0000" becomes "##FF0000",
     * which fails and returns null. Null or empty input returns null without parsing.
     */
    fun parseHexColor(colorString: String?): Int? {
        return try {
            colorString?.takeIf { it.isNotEmpty() }?.let {
                Color.parseColor("#$it")
            }
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
