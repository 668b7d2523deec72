/*
 * Diffable banner item where any two BannerItems count as the same slot, so a changed banner is
 * updated in place with the new banner as its payload.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class BannerItem(
    val title: CharSequence,
    val subTitle: CharSequence,
    val geckoRes: String?,
    val imageRes: ImageModel?
) : DiffItem2 {
    /**
     * Returns the new banner only when some field differs, e.g. a changed subTitle returns other,
     * while identical banners or other item types give null.
     */
    override fun getChangePayload(other: DiffItem2): Any? {
        if (other is BannerItem) {
            if (other != this) return other
        }
        return null
    }

    /**
     * Ignores every field, so all BannerItems match each other as one item.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is BannerItem
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other is BannerItem &&
            other.title == this.title &&
            other.subTitle == this.subTitle &&
            other.geckoRes == this.geckoRes &&
            other.imageRes == this.imageRes
    }
}
