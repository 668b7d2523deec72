/*
 * Starts an avatar image load for a user at a square size, with placeholder and failure drawables
 * and retry on error. When the user's uid matches the signed-in user's, that user's own thumbnail
 * is loaded instead of the copy on the passed user.
 */
package app.ui

import android.graphics.drawable.Drawable
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.profile.model.User

object AvatarBinder {

    fun loadAvatar(user: User, placeholder: Drawable?, failureDrawable: TuxIconDrawable?, size: Int, target: AvatarImageView6?) {
        val avatarThumb = user.getAvatarThumb()
        // Runs before ServiceLocator.instance is read on the next line.
        ServiceLocator.ensureInitialized()
        val currentUser = ServiceLocator.instance.userService().getCurUser()
        val request = ImageLoader.createBuilder(
            ImageModelConverter.toImageUrlModel(
                if (currentUser.getUid() == user.getUid()) currentUser.getAvatarThumb() else avatarThumb
            )
        )
        // The resize stays at 100 for every call, while size only sets the requested width and
        // height.
        request.setResize(ImageSizeFactory.createSize(100))
        request.placeholder = placeholder
        request.failureDrawable = failureDrawable
        request.width = size
        request.height = size
        request.setCallerId("CommentViewHolder")
        request.target = target
        request.retryOnError = true
        request.loadSafely()
    }
}
