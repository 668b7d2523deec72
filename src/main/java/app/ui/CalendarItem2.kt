/*
 * Describes one calendar entry as a list item with no title and a fixed string resource in its
 * place. Its id is skuId, and equality, hashing and toString all use the five constructor values.
 */
package app.ui

import androidx.annotation.StringRes
import com.ss.android.ugc.tiktok.lite.R

class CalendarItem2(
    val skuId: Long,
    val titleText: String,
    val useMockIllustrator: Boolean,
    val subtitle: String,
    val schema: String
) : BaseDiffItem6(), BioItem {
    override val id: Long
        get() = skuId

    @StringRes
    override val resId = R.string.xau

    override val title: String?
        get() = null

    override val itemType = ServiceType.CALENDLY

    override fun equals(other: Any?) = this === other || (other is CalendarItem2
            && skuId == other.skuId
            && titleText == other.titleText
            && subtitle == other.subtitle
            && schema == other.schema
            && useMockIllustrator == other.useMockIllustrator)

    /**
     * The fields are folded with multiplier 31 and cover exactly what equals compares, so equal
     * entries always produce equal hashes.
     */
    override fun hashCode(): Int = (((skuId.hashCode() * 31 + titleText.hashCode()) * 31 + subtitle.hashCode()) * 31 + schema.hashCode()) * 31 + useMockIllustrator.hashCode()

    override fun toString() = "Calendar(skuID=$skuId, title=$titleText, subtitle=$subtitle, schema=$schema, useMockIllustrator=$useMockIllustrator)"
}
