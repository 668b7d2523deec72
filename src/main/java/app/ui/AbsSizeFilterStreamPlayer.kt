/*
 * Base player view that reports a filtered rectangle as its size and falls back to the subclass's
 * real size while no filtered rectangle is held. updateSize stores a new rectangle and hands it to
 * applySize only when it differs from the stored one, while setResolution and init do nothing.
 */
package app.ui

import android.graphics.Rect

abstract class AbsSizeFilterStreamPlayer : app.ui.PlayerRenderView {
    var filteredSize: Rect = Rect()

    override final val size: Rect?
        get() {
            if (filteredSize.isEmpty) {
                return getRealSize()
            } else {
                return filteredSize
            }
        }

    abstract fun getRealSize(): Rect?

    override final fun updateSize(left: Int, top: Int, right: Int, bottom: Int) {
        val size = Rect(left, top, right, bottom)
        Logger26.debug(
            "AbsSizeFilterStreamPlayer",
            "update size, old: $filteredSize, new: $size"
        )
        if (filteredSize != size) {
            filteredSize = size
            applySize(size)
        }
    }

    override final fun setResolution(width: Int, height: Int) {
        // do nothing
    }

    /**
     * 尺寸发生变化后，应用新的size
     * @param size
     */
    abstract fun applySize(size: Rect)

    override final fun init() {
        // do nothing
    }
}
