/*
 * List item that pairs a chart tag with optional layout sizes.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.model.ChartInfo

internal data class PoiChartItem constructor(
    val id: Int?,
    val chartTag: ChartInfo?,
    val contentFont: Int? = null,
    val paddingY: Int? = null,
    val arrowHeight: Int? = null,
    val arrowWidth: Int? = null
) : DiffItem2 {
    /**
     * Both checks use data-class equality over all six fields, so any change makes it a new item.
     */
    override fun areItemTheSame(seu: DiffItem2): Boolean = seu == this

    override fun areContentsTheSame(seu: DiffItem2): Boolean = seu == this

    override fun getChangePayload(seu: DiffItem2): Any? = null
}
