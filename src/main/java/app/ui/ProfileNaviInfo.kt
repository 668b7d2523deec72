/*
 * Navigation profile record whose two ids default to null, while features and staticImage must be
 * passed but may be null; its toString prints a ProfileNavi prefix.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.navi.model.ProfileNaviFeature
import com.ss.android.ugc.gamora.recorder.navi.model.ProfileNaviStaticImage

data class ProfileNaviInfo(
    val naviId: String? = null,
    val starterNaviId: String? = null,
    val features: List<ProfileNaviFeature>?,
    val staticImage: ProfileNaviStaticImage?
) {
    override fun toString(): String {
        return "ProfileNavi(naviId=$naviId, starterNaviId=$starterNaviId, features=$features, staticImage=$staticImage)"
    }
}
