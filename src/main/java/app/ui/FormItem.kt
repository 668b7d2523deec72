/*
 * Describes one form entry as a list item with a fixed string resource and no title. Its id is
 * skuId, and equality, hashing and toString use skuId, titleText and schema.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class FormItem(
    val skuId: Long,
    val titleText: String,
    val schema: String
) : BaseDiffItem6(), BioItem {
    override val id: Long
        get() = skuId

    override val itemType = ServiceType.FORM

    override val resId = R.string.xb6

    override val title: String?
        get() = null

    override fun equals(other: Any?) = this === other || (other is FormItem
            && skuId == other.skuId
            && titleText == other.titleText
            && schema == other.schema)

    override fun hashCode() = (skuId.hashCode() * 31 + titleText.hashCode()) * 31 + schema.hashCode()

    override fun toString() = "Form(skuID=$skuId, title=$titleText, schema=$schema)"
}
