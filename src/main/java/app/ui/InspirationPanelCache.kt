/*
 * Data class holding two chip model lists, items and displayedItems, plus a selectedPos index.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel

data class InspirationPanelCache(
    val items: List<AIPlaygroundChipsModel>,
    val selectedPos: Int,
    val displayedItems: List<AIPlaygroundChipsModel>
)
