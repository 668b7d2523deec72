/*
 * Holds a campaign footer: an icon, texts and a link with its type. Equality and hashing depend on
 * LivePcsOneStopShopCacheDurationSetting.isPrefetchEnabled, which is read on every call: when it
 * is off they use identity, and when it is on they compare all six fields by value.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.LivePcsOneStopShopCacheDurationSetting

class CampaignFooter(
    val icon: ImageModel?,
    val iconText: String,
    val text: String,
    val linkText: String,
    val linkType: String,
    val campaignLink: String,
) {
    override fun equals(other: Any?): Boolean {
        // Uses the identity equality inherited from Any, which matches the super.hashCode fallback
        // below.
        if (!LivePcsOneStopShopCacheDurationSetting.isPrefetchEnabled) return super.equals(other)
        if (this === other) return true
        if (other !is CampaignFooter) return false

        // Icons are compared only by their urls, so a null icon and an icon whose urls is null
        // both give null, count as equal and both hash to 0.
        if (icon?.urls != other.icon?.urls) return false
        if (iconText != other.iconText) return false
        if (text != other.text) return false
        if (linkText != other.linkText) return false
        if (linkType != other.linkType) return false
        if (campaignLink != other.campaignLink) return false

        return true
    }

    override fun hashCode(): Int {
        if (!LivePcsOneStopShopCacheDurationSetting.isPrefetchEnabled) return super.hashCode()
        var result = icon?.urls?.hashCode() ?: 0
        result = 31 * result + iconText.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + linkText.hashCode()
        result = 31 * result + linkType.hashCode()
        result = 31 * result + campaignLink.hashCode()
        return result
    }

    override fun toString(): String {
        return "CampaignFooter(campaignIcon=$icon, iconText=$iconText, text=$text, linkText=$linkText, linkType=$linkType, campaignLink=$campaignLink)"
    }
}
