/*
 * Wraps a billboard, an event-tracking callback and an item size as a diffable list item.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard

data class ECBillboardTextItem(
    override val ecBillboard: ECBillboard,
    override val eventTrackerCallback: () -> Unit,
    val itemSize: Int
) : DiffItem2, BillboardPowerItem {
    /**
     * This never reports two items as the same, so a diff treats every entry as removed and
     * reinserted.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean = false
    override fun areContentsTheSame(other: DiffItem2): Boolean = false
    override fun getChangePayload(other: DiffItem2): Any? = null
}
