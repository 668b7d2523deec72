/*
 * Page switch data: a page flag plus optional keywords, context keywords and AI style.
 */
package app.ui

data class AigcWallpaperSwitchPageData(
    val pageFlag: Int,
    val keywords: String? = null,
    val contextKeywords: String? = null,
    val aiStyle: Long? = null
)
