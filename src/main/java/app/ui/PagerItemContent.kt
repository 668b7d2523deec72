/*
 * Renders one gift panel cell in a pager: looks up the item by index, picks an edge modifier by
 * column, and scales the cell with the shared animation while its state is SolidShaderSpec. The
 * result is drawn in a Box that wraps ItemContent, which gets the styles, callbacks and modifiers
 * held by this object.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.graphicsLayer
import com.bytedance.mt.protector.impl.collections.ListProtector

class PagerItemContent(
    val items: List<PanelItem>,
    val modifiers: GiftItemModifiers,
    val scale: AnimatedFloat,
    val pageContent: (PanelItem) -> Unit,
    val titleStyle: GiftTextStyle,
    val coinStyle: GiftTextStyle,
    val onReady: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: Any?, index: Int) {
        // The cast throws if the item at this index is not a GiftPanelItem.
        val item = ListProtector.get(items, index) as GiftPanelItem
        // Items are laid out in rows of four; each column gets its own edge modifier.
        val edgeModifier =
            when (index % 4) {
                // Index 6 gives 6 % 4 = 2 and falls to the middle-column modifier below, as does
                // every third column.
                0 -> modifiers.edgeModifierFirstColumn
                1 -> modifiers.edgeModifierSecondColumn
                3 -> modifiers.edgeModifierLastColumn
                else -> modifiers.edgeModifierMiddleColumn
            }
        // Only the SolidShaderSpec state follows the animated value; any other state draws at full
        // size.
        val scale =
            if (item.state == SolidShaderSpec) {
                this.scale.currentValue()
            } else {
                1f
            }
        Box(
            modifier = edgeModifier.graphicsLayer(scaleX = scale, scaleY = scale),
            contentAlignment = Alignment2.contentAlignment,
        ) {
            ItemContent(
                item = item,
                pageContent = pageContent,
                titleStyle = titleStyle,
                coinStyle = coinStyle,
                onReady = onReady,
                modifiers = modifiers,
            )
        }
    }
}
