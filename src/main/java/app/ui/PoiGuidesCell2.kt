/*
 * Adapts a PoiDetailGuidesCell to BaseBinder3, supplying its label lambda and ExposureHandler
 * decorator from the cell, with maxLength 100.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.guides.PoiDetailGuidesCell
import kotlin.jvm.internal.AwS549S0100000_22

class PoiGuidesCell2(cell: PoiDetailGuidesCell) : BaseBinder3() {

    override var labelProvider: () -> String = AwS549S0100000_22(cell, 917)

    override val decorator: ClickListener12 = ExposureHandler(cell, 1)

    override val maxLength: Int = 100
}
