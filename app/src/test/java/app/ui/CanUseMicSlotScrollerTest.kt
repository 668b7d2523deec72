package app.ui

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CanUseMicSlotScrollerTest {
    @Test
    fun scrollsToTheSlotOnlyWhenTheListHoldsIt() = runBlocking {
        val state = ScrollState10()
        CanUseMicSlotScroller(listOf(2, 4, 6), 6, state)
        assertEquals(2, state.firstVisibleItemIndex)
        CanUseMicSlotScroller(listOf(2, 4, 6), 5, state)
        assertEquals(2, state.firstVisibleItemIndex)
    }
}
