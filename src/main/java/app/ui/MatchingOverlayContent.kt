/*
 * Lays out a horizontally scrolling row of recommendation cards and sends layout-driven state back
 * to the caller. A size lambda handed to withPadding writes the layout size into two holders and
 * reports, from listState, whether the row can scroll forward and which items are visible. The
 * cards come from RecommendEffectGridRenderer, which shares viewportSize and the selection, error
 * and exposure holders. Both the lambda and the content are memoized with remember.
 */
package app.ui

import android.util.Size
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
private fun MatchingOverlayContent(
    onVisibleRangeChanged: (Int, Int) -> Unit,
    listState: LazyListState,
    onSelectionChanged: (Boolean) -> Unit,
    flingBehavior: FlingBehavior,
    cards: LoadAttempt,
    cardWidth: Dp,
    contentType: PanelContentType,
    onSelect: (String, Int) -> Unit,
    onCardSelected: ThreeArgCallback<Int, Boolean, String, Unit>,
    containerSize: ValueHolder<Size>,
    viewportSize: ValueHolder<Size>,
    showError: ValueHolder<Boolean>,
    selectedIndices: ValueHolder<Set<Int>>,
    exposedIndices: ValueHolder<Set<Int>>
) {
    LazyRow(
        modifier = Modifier.fillMaxSize().withPadding(
            remember(onVisibleRangeChanged, listState, onSelectionChanged) {
                { layoutSize: IntSize ->
                    containerSize.value = Size(layoutSize.width, layoutSize.height)
                    // Both holders receive the same size, so viewportSize, which is also passed to
                    // the renderer, follows the row's layout size.
                    viewportSize.value = Size(layoutSize.width, layoutSize.height)
                    onSelectionChanged(listState.canScrollForward)
                    // Reports the first visible index and the number of visible items. For
                    // example, if cards 3 to 6 are on screen, it reports (3, 4).
                    onVisibleRangeChanged(
                        listState.firstVisibleItemIndex,
                        listState.layoutInfo.visibleItemsInfo.size
                    )
                }
            }
        ),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Bottom,
        flingBehavior = flingBehavior,
        userScrollEnabled = true,
        content = remember(cards, cardWidth, contentType, onSelect, onCardSelected) {
            RecommendEffectGridRenderer(
                cards,
                cardWidth,
                viewportSize,
                contentType,
                onSelect,
                onCardSelected,
                showError,
                selectedIndices,
                exposedIndices
            )
        }
    )
}
