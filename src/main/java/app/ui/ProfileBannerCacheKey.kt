/*
 * Cache key for a profile banner whose equality and hash depend only on the wrapped model.
 */
package app.ui

import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel

class ProfileBannerCacheKey(val model: ProfileBannerInfoModel) : ReportKeyProvider {

    override fun getKey(): String {
        // The key joins the profile banner type name, bannerKey and strategyKey with underscores.
        return "${OutreachType.PROFILE_BANNER.typeName}_${model.bannerKey}_${model.strategyKey}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileBannerCacheKey) return false

        if (model != other.model) return false

        return true
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun toString(): String {
        return "ProfileBannerOutreachRecordCacheKey(bannerInfo=$model)"
    }
}
