/*
 * Adapts a tool cell into a full-width binder with priority 0. It takes its title from the cell
 * and handles clicks with an ExposureHandler built from the cell and 4.
 */
package app.ui

import com.ss.android.ugc.nearby.toolzone.NearbyToolBaseCell

class NearbyToolCellModel(cell: NearbyToolBaseCell) : BaseBinder() {
    override var titleProvider: () -> String = cell::title

    override fun getWidthRatio(): Float = 1f

    override val binder: ClickListener = ExposureHandler(cell, 4)

    override val priority = 0
}
