/*
 * Fills one badge row: every row shows the user's own avatar beside the badge image and name, so
 * rows differ only by badge.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.badge.EditProfileBadgeModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R

class EditProfileBadgeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val avatarView: AvatarImageView? = itemView.findViewById(R.id.g_j)
    val badgeImage: SmartImageView? = itemView.findViewById(R.id.g_m)
    val badgeName: TuxTextView? = itemView.findViewById(R.id.g_l)
    val logTag: String = "EditProfileBadgeAdapter"

    init {
        // looked up but the result is not used
        itemView.findViewById<View>(R.id.g_k)
    }

    fun bindBadge(badge: EditProfileBadgeModel, user: User) {
        if (avatarView != null) {
            val builder = ImageRequestFactory4.fromModel(EditProfileBadgeCompat.toImageUrlModel(UserAvatarUtils.getAvatarModel(user)))
            builder.target = avatarView
            builder.setLogTag(logTag)
            ViewUtils5.loadImage(builder)
        }

        // The badge image is shown and loaded only when its view exists, the URL is not empty and
        // shouldShow is true; a null flag hides it.
        if (badgeImage == null || !StringUtils.isNotEmpty(badge.url) || badge.shouldShow != true) {
            if (badgeImage != null) {
                // 8 and 0 are Android's View.GONE and View.VISIBLE values.
                ViewUtils5.setImageVisibility(8, badgeImage)
            }
        } else {
            if (badgeImage != null) {
                ViewUtils5.setImageVisibility(0, badgeImage)
            }
            val builder = ImageRequestFactory4.fromUrl(badge.url)
            builder.target = badgeImage
            builder.setLogTag(logTag)
            ViewUtils5.loadImage(builder)
        }

        // The name is set in every case, even when the image is hidden.
        val view2 = badgeName
        view2?.setText(badge.name)
    }
}
