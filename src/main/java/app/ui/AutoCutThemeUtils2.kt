/*
 * Finds auto-cut themes in a flat list by the pair (indexFromSource, source) and converts that
 * pair into positions. Both findTheme and indexOfTheme match on the same pair. getCategoryIndex
 * falls back to indexOfTheme when the theme has no category.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.CreativeModel

object AutoCutThemeUtils2 {
    fun findTheme(
        themes: List<AutoCutThemeData>,
        newIndex: Int,
        source: AutoCutSource
    ): AutoCutThemeData? {
        return themes.find {
            it.indexFromSource == newIndex && it.source == source
        }
    }

    /**
     * Returns (-1, null) when no item is found at position.
     */
    fun getThemeIndexAndCategory(position: Int, themes: List<AutoCutThemeData>): Pair<Int, AutoCutSource?> {
        val currentData = ListUtils.getOrNull(position, themes)
            ?: return Pair(-1, null)
        return Pair(currentData.indexFromSource, currentData.source)
    }

    fun getCurrentTheme(creativeModel: CreativeModel): AutoCutThemeData? {
        return AutoCutThemeUtils.getCurrentTheme(creativeModel.autoCutModel)
    }

    fun getCategoryIndex(
        themes: List<AutoCutThemeData>,
        index: Int,
        source: AutoCutSource
    ): Int {
        var idx = 0
        val theme = findTheme(themes, index, source)
        // 无分类时按整体列表位置计算
        if (theme == null || theme.category == null) {
            // Position in the whole list, or -1 when no theme matches.
            return indexOfTheme(themes, index, source)
        }
        // Counts the themes before the target that share its category. For categories A, B, A
        // followed by the target in A, the result is 2.
        return themes.find {
            if (it == theme) return@find true
            if (it.category == theme.category) idx++
            return@find false
        }?.let { idx } ?: -1
    }

    fun indexOfTheme(
        themes: List<AutoCutThemeData>,
        newIndex: Int,
        source: AutoCutSource
    ): Int {
        return themes.indexOfFirst {
            it.indexFromSource == newIndex && it.source == source
        }
    }

    const val DEFAULT_INDEX = 0
}
