/*
 * Wraps one PlayerState14 as a LayoutInfo9 snapshot; the item list is computed lazily on the first
 * items() call, and the current index is mutable state starting at 0.
 */
package app.ui

import kotlin.jvm.internal.AwS558S0100000_31

/**
 * 播放列表快照
 */
class PlaylistSnapshot(val item: PlayerState14?) : LayoutInfo9 {

    val lazyItems: LazyValue = LazyFactory2.create(AwS558S0100000_31(this, 9))
    private var currentIndex: Int = 0

    override fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    override fun items(): List<PlayerState14> {
        return lazyItems.value as List<PlayerState14>
    }

    override fun getCurrentIndex(): Int {
        return currentIndex
    }

    override fun getId(): String {
        return item?.getId() ?: ""
    }
}
