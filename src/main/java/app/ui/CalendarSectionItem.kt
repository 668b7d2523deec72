/*
 * Groups calendar entries under one section heading as a single list item. Its id and equality
 * come from skuId, the heading and the calendars list. The items property and toBioItem hand their
 * work to helper objects, which receive either this section or its calendars.
 */
package app.ui

import androidx.annotation.StringRes
import com.ss.android.ugc.tiktok.lite.R

class CalendarSectionItem(
    val skuId: Long,
    val sectionTitle: String,
    var calendars: List<CalendarItem2>
) :  BaseDiffItem6(), BioItem, ItemListProvider2 {

    override val id: Long
        get() = skuId

    override val itemType = ServiceType.CALENDLY

    @StringRes
    override val resId: Int = R.string.xau

    override val title: String?
        get() = null

    override var items: Array<BioItem>
        get() = ItemListConverter.getItems(this)
        set(value) = ItemListConverter.setItems(this, value)

    override fun toBioItem(): BioItem  = ListUtils17.toItem(calendars)

    override fun equals(other: Any?) = this === other || (other is CalendarSectionItem
            && skuId == other.skuId
            && sectionTitle == other.sectionTitle
            && calendars == other.calendars)

    override fun hashCode() = (skuId.hashCode() * 31 + sectionTitle.hashCode()) * 31 + calendars.hashCode()

    override fun toString() = "CalendarSection(skuID=$skuId, sectionTitle=$sectionTitle, calendars=$calendars)"
}
