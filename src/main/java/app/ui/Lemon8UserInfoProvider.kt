/*
 * Supplies share data from a possibly null user and social accounts keyed by slot number. The
 * Lemon8 struct includes whether the user's secUid matches the current user id. Social ids are
 * read from keys 1, 2 and 3.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.Lemon8Struct
import com.ss.android.ugc.aweme.profile.model.User

class Lemon8UserInfoProvider(
    private val user: User?,
    private val socialLinks: Map<Int, SocialAccount>,
) : ShareData {
    override fun getLemon8Struct(): Lemon8Struct {
        return Lemon8Struct(
            user?.lemon8OpenId,
            user?.lemon8UserName,
            user?.lemon8StoreRegion,
            user?.secUid == ServiceLocator.get().curSecUserId
        )
    }

    override fun getFirstSocialId(): String? {
        // A missing key gives null rather than throwing.
        return socialLinks[1]?.id
    }

    override fun getSecondSocialId(): String? {
        return socialLinks[2]?.id
    }

    override fun getThirdSocialId(): String? {
        return socialLinks[3]?.id
    }
}
