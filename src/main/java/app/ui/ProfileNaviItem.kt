/*
 * Navigation entry shown by ProfileNaviAdapter. staticImage is mutable yet part of the generated
 * equals and hashCode, so changing it alters how the item matches as a map key.
 */
package app.ui

import com.bytedance.android.live.effect.navi.model.ProfileNaviFeature
import com.bytedance.android.live.effect.navi.model.ProfileNaviStaticImage

data class ProfileNaviItem(
    val profileId: String?,
    val features: List<ProfileNaviFeature>?,
    var staticImage: ProfileNaviStaticImage?,
    val isCustomAvatar: Boolean
) {
    override fun toString(): String {
        return "ProfileNavi(id=$profileId, features=$features, staticImage=$staticImage, isCustomAvatar=$isCustomAvatar)"
    }
}
