/*
 * Wraps an optional PoiGeneralCard as a list cell of content type 50003. Both diff checks use
 * data-class equality, so every field is compared, and no change payload is ever produced.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import java.io.Serializable

data class PoiNearbyV2CellModel(
    override val contentType: Int = 50003,
    val card: PoiGeneralCard? = null
) : ContentTypeSupplier, Serializable {
    override fun areContentsTheSame(other: DiffItem2): Boolean = (other == this)

    override fun areItemTheSame(other: DiffItem2): Boolean = (other == this)

    override fun getChangePayload(other: DiffItem2): Any? = null
}
