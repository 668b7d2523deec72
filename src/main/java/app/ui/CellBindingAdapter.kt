/*
 * Adapts one of several cells or assems to BaseBinder3 and picks each override's behaviour by
 * kind. Each constructor stores a label supplier built from its host, plus a delegate: an
 * ExposureHandler, or an EmptyFactory2 for PoiPostWaterFallReuseAssem. For kinds 0 to 5, getLabel,
 * setLabel and getDelegate are answered from these two fields. Kinds 2 to 5 also report zero
 * items. Any other kind falls back to the superclass.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.creator.PoiCreatorPromoteStoresCell
import com.ss.android.ugc.aweme.poi.detail.videolist.ui.PoiPostWaterFallReuseAssem
import com.ss.android.ugc.aweme.upvote.detail.reposttab.timeline.RepostTimelineListCell
import com.ss.android.ugc.nearby.feedcard.NearbyFeedCellAssem
import com.ss.android.ugc.nearby.locationpermission.NearbyFeedAskLocationChangeCell
import com.ss.android.ugc.nearby.toolzone.NearbyToolZoneCell
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS549S0100000_22

class CellBindingAdapter : BaseBinder3 {

    /**
     * Fixed at construction and read by every override; kind and the chosen constructor must agree
     * for the casts in getDelegate to hold.
     */
    val kind: Int
    var labelSupplier: Any?
    var dataProvider: Any?

    constructor(cell: PoiCreatorPromoteStoresCell, kind: Int) : super() {
        this.kind = kind
        labelSupplier = AwS549S0100000_22(cell, 769)
        dataProvider = ExposureHandler(cell, 0)
    }

    constructor(assem: PoiPostWaterFallReuseAssem, kind: Int) : super() {
        this.kind = kind
        labelSupplier = AwS549S0100000_22(assem, 2781)
        dataProvider = EmptyFactory2()
    }

    constructor(cell: RepostTimelineListCell, kind: Int) : super() {
        this.kind = kind
        labelSupplier = AwS549S0100000_22(cell, 2292)
        dataProvider = ExposureHandler(cell, 3)
    }

    constructor(assem: NearbyFeedCellAssem, kind: Int) : super() {
        this.kind = kind
        labelSupplier = AwS549S0100000_22(assem, 2865)
        dataProvider = ExposureHandler(assem, 7)
    }

    constructor(cell: NearbyFeedAskLocationChangeCell, kind: Int) : super() {
        this.kind = kind
        labelSupplier = AwS549S0100000_22(cell, 2932)
        dataProvider = ExposureHandler(cell, 8)
    }

    constructor(cell: NearbyToolZoneCell, kind: Int) : super() {
        this.kind = kind
        labelSupplier = AwS549S0100000_22(cell, 2423)
        dataProvider = ExposureHandler(cell, 5)
    }

    override fun getItemCount(): Int {
        return when (kind) {
            // Kinds 0 and 1 keep the superclass count; kinds 2 to 5 always report 0.
            2, 3, 4, 5 -> 0
            else -> super.getItemCount()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getLabel(): Function0<String>? {
        return when (kind) {
            0, 1, 2, 3, 4, 5 -> labelSupplier as Function0<String>?
            else -> super.getLabel()
        }
    }

    override fun getDelegate(): ClickListener12? {
        return when (kind) {
            // Kind 3 expects the EmptyFactory2 set by the PoiPostWaterFallReuseAssem constructor;
            // the other listed kinds expect an ExposureHandler.
            0, 1, 2, 4, 5 -> dataProvider as ExposureHandler?
            3 -> dataProvider as EmptyFactory2?
            else -> super.getDelegate()
        }
    }

    override fun setLabel(supplier: Function0<String>?) {
        when (kind) {
            // Replaces the stored supplier, so the next getLabel for these kinds returns the new
            // value, null included.
            0, 1, 2, 3, 4, 5 -> labelSupplier = supplier
            else -> super.setLabel(supplier)
        }
    }
}
