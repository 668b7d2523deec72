/*
 * Adds one 48dp cell per recommended effect to a lazy list, faded by itemAlpha. It places spacers
 * of size dp before the first cell and after the cell whose index matches the last index of
 * state.items. Show reports and selected indices are recorded while the cells compose.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.gamora.editor.recommendeffect.net.RecommendEffectItem

internal fun LazyListScope.RecommendEffectItemContent(
    items: List<RecommendEffectItem>,
    size: Float,
    state: BillboardResult,
    itemAlpha: State<Float>,
    visibility: EffectVisibility,
    onReport: (String, Int) -> Unit,
    callback: ThreeArgCallback,
    launchSurface: State<Boolean>,
    reportedSet: State<Set<Int>>,
    selectedSet: State<MutableSet<Int>>,
) {
    itemsIndexed(items) { index, effect ->
        if (index == 0) {
            // For example, with three items, index 0 gets the leading spacer and the icon, and
            // index 2 gets the trailing spacer only if state.items also has three entries.
            Spacer(modifier = Modifier.width(size.dp))
        }
        Box(
            modifier = Modifier
                .width(48.dp)
                .height(48.dp)
                .graphicsLayer { alpha = itemAlpha.value }
        ) {
            if (effect.id.isNotEmpty()) {
                if (launchSurface.value && visibility == EffectVisibility.SHOW) {
                    // onReport fires for every qualifying item composed while reportedSet is
                    // empty; nothing here adds to that set.
                    if (reportedSet.value.isEmpty()) {
                        onReport("effect_show", index)
                    }
                }
                // Each index with a non-empty id is added during composition, whether or not a
                // report was sent.
                selectedSet.value.add(index)
            }
            // The first cell always draws the icon instead of its effect's sheet.
            if (index == 0) {
                drawIcon(48.dp, callback)
            } else {
                drawEffectSheet(effect, 48.dp, index, callback)
            }
        }
        // This compares against state.items rather than items, so the trailing spacer only appears
        // if the two lists agree in length.
        if (index == state.items.size - 1) {
            Spacer(modifier = Modifier.width(size.dp))
        }
    }
}
