package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.address.Region

/**
 * Region picker row holding regions, event parameters and a selection callback; diff checks use
 * data-class equality and yield no payload.
 */
data class DistrictItem(
    val regions: List<Region>,
    val eventParams: Map<String, String>,
    val onSelect: (region: Region) -> Unit
) : DiffItem2 {

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }
}
