/*
 * Holds a page list, a cursor per page and a maximum page number.
 */
package app.ui

data class PageCursorInfo(
    val pageList: List<Int>,
    val cursorMap: Map<Int, Int>,
    val maxPage: Int
) {
    override fun toString() = "maxPage = $maxPage, pageList = ${pageList.joinToString()}, cursorMap = ${cursorMap.entries.joinToString { "${it.key}:${it.value}" }}"

    /**
     * A missing key falls back to 0, e.g. getCursor(5) on an empty map returns 0.
     */
    fun getCursor(key: Int) = cursorMap[key] ?: 0
}
