/*
 * Collects the names and intensities of active beauty effects and reports whether any differs from
 * its default. A top-level node without children counts directly; a node with children counts only
 * its first child marked add2Nodes.
 */
package app.ui

import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautifyUesTabInfo

/**
 * Builds the beauty tab info from the beauty nodes that are applied.
 */
object BeautyTabBuilder {

    @JvmStatic
    fun build(filterName: String, skinNodes: List<ComposerBeauty>): BeautifyUesTabInfo {
        val beautyName = ArrayList<String>()
        val beautyIntensity = ArrayList<Int>()
        var isChange = false

        fun addEffectIfActive(beauty: ComposerBeauty) {
            // An effect counts only when its progress is above zero and its name differs from the
            // string the context returns for getString(0).
            if (beauty.effect.name != AppLogger3.getContext().getString(0) && beauty.progressValue > 0) {
                beautyName.add(beauty.effect.name)
                beautyIntensity.add(beauty.progressValue)
                // For example, progress 40 with default 40 is recorded but leaves isChange false,
                // while 50 against 40 sets it.
                if (beauty.progressValue != beauty.defaultProgress) {
                    isChange = true
                }
            }
        }

        skinNodes.filter { it.add2Nodes || !it.childList.isNullOrEmpty() }
            .forEach { beauty ->
                if (beauty.childList.isNullOrEmpty()) {
                    addEffectIfActive(beauty)
                } else {
                    beauty.childList
                        ?.firstOrNull { it.add2Nodes }
                        ?.let { addEffectIfActive(it) }
                }
            }

        return BeautifyUesTabInfo(
            filterName,
            "",
            isChange,
            beautyName,
            beautyIntensity
        )
    }
}
