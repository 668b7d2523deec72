/*
 * Holds a reduced photo view state as an immutable data class implementing ViewState: the current
 * index, auto-scroll, gesture and visibility flags, and two nullable OneShot event fields.
 */
package app.ui

/**
 * only some state
 */
data class PhotoStateLite(
    val currentPhotoIndex: Int = 0,
    val isAutoScrollEnabled: Boolean = true,
    val isPinching: Boolean = false,
    val isDragging: Boolean = false,
    val isVisible: Boolean = false,
    val photosPlayFinished: OneShot<Unit>? = null,
    val videoPlayFinishedFirstTime: OneShot<Unit>? = null,
) : ViewState {
    /**
     * Lists every constructor property with its value, in declaration order.
     */
    override fun toString(): String {
        return "PhotoStateV2(currentPhotoIndex=$currentPhotoIndex, isAutoScrollEnabled=$isAutoScrollEnabled" +
                ", isPinching=$isPinching, isDragging=$isDragging, isVisible=$isVisible" +
                ", photosPlayFinished=$photosPlayFinished" +
                ", videoPlayFinishedFirstTime=$videoPlayFinishedFirstTime" +
                ")"
    }

}
