/*
 * Binder state for one recommended-user cell. Corner radius and card size are fixed at
 * construction from the cell's style, and the title, click and tracking helpers are built from the
 * cell, status and position.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.usercard.cell.BasePowerCell
import kotlin.jvm.functions.Function0

class RecUserCellState(
    cell: BasePowerCell<DiffItem2>,
    status: CardStatus2?,
    position: Int,
): BaseBinder3() {

    override val cornerRadius: Float

    override val cardSize: Int

    init {
        // 样式配置只读取一次
        val style = cell.c6()
        cornerRadius = style.cornerRadius
        cardSize = style.cardSize
    }

    override var titleProvider: Function0<String> = CellTrackFunction(cell, status, position, 4)

    override val clickHandler: ClickListener12 = ExposeHandler(cell, 6)

    override val cellTrackerHelper: CellTrackerHelper = RecTrackerHelper()
}
