/*
 * Suspending step that scrolls the gift list to the item selected in the current state, wrapped in
 * trace begin and end markers.
 */
package app.ui

class MatchOnlyGiftSelectLambda(
    val isScrollDisabled: Boolean,
    val scopeHolder: ScrollState10,
    val stateHolder: ValueHolder2<StateCopier2>
) {

    suspend fun invokeSuspend() {
        TraceLogger.begin("MatchOnlyGiftSelectUIKt@9454.MatchOnlyGiftSelectUI$2$1")
        // The scroll is skipped when the list is empty, when nothing is selected (-1), or when
        // scrolling is disabled. Otherwise it jumps to the item with an offset of 0.
        if (GiftSelectStates.current(stateHolder).items.isNotEmpty() &&
            GiftSelectStates.current(stateHolder).selectedIndex != -1 && !isScrollDisabled
        ) {
            scopeHolder.scrollToItem(GiftSelectStates.current(stateHolder).selectedIndex, 0)
        }
        TraceLogger.end("MatchOnlyGiftSelectUIKt@9454.MatchOnlyGiftSelectUI$2$1")
    }
}
