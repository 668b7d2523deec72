/*
 * Groups form entries under one section heading as a single list item, using the same fixed string
 * resource as a single form entry. Equality and hashing use skuId, the heading and the forms list.
 * The items property and toBioItem pass their work to helper objects.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class FormSectionItem(
    val skuId: Long,
    val sectionTitle: String,
    var forms: List<FormItem>
) :  BaseDiffItem6(), BioItem, ItemListProvider2 {


    override val id: Long
        get() = skuId

    override val itemType = ServiceType.FORM

    override val title: String?
        get() = null

    override val resId: Int = R.string.xb6

    override var items: Array<BioItem>
        get() = ItemListConverter.getItems(this)
        set(value) = ItemListConverter.setItems(this, value)

    override fun toBioItem(): BioItem  = ListUtils17.toItem(forms)

    override fun equals(other: Any?) = this === other || (other is FormSectionItem
            && skuId == other.skuId
            && sectionTitle == other.sectionTitle
            && forms == other.forms)

    override fun hashCode() = (skuId.hashCode() * 31 + sectionTitle.hashCode()) * 31 + forms.hashCode()

    override fun toString() = "FormSection(skuID=$skuId, sectionTitle=$sectionTitle, forms=$forms)"
}
