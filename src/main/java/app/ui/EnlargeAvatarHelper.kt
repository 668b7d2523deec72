/*
 * Opens a full-size view of a tapped avatar, choosing one of two activities based on the user's
 * follow state, an author check and block flags. startEnlargeAvatar builds the intent with its
 * extras and transition options, then launches through the fragment when one is given and a theme
 * gate is on, and otherwise through the activity. The launch only runs while a layout feature gate
 * is set. After that, a running avatar animation is stopped. useSocialAvatar reads user again each
 * time it is called.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarActivity
import com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarOptActivity
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess

/**
 * 放大头像的帮助类
 */
class EnlargeAvatarHelper(
    private val activity: Activity,
    private val fragment: Fragment?,
    private val avatarView: View,
    private val avatarInfo: AvatarChooserState,
    private var user: User?,
    private val groupId: String,
    private val screenPosition: Rect? = null,
    private val enterMethod: String? = null,
) {

    private val transitionListener: ReplaceConfigHolder = ReplaceConfigHolder(this)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val socialAvatarAccess: SocialAvatarAccess<User> by lazy { CommonAvatarAccess() }

    fun startEnlargeAvatar() {
        // Returning here also skips stopping the avatar animation, since that step comes after the
        // launch block.
        if (activity.isFinishing) return
        if (LayoutFeatureGate.flag) {

            if (useSocialAvatar()) {
                Logger.i("EnlargeAvatarDebug", " v1-social avatar-version enlarge activity ")
            } else {
                Logger.i("EnlargeAvatarDebug", "v0")
            }
            val intent = Intent(
                activity,
                if (useSocialAvatar()) {
                    EnlargeAvatarOptActivity::class.java
                } else {
                    EnlargeAvatarActivity::class.java
                }
            )
            intent.putExtra("user_key", user)
            intent.putExtra("gid_key", groupId)
            intent.putExtra("enter_method", enterMethod)
            // Only the classic activity gets the on-screen position and size; the social path
            // relies on the shared-element transition instead.
            if (!useSocialAvatar()) {
                intent.putExtra("screen_position_key", screenPosition)
                intent.putExtra("avatar_height", avatarView.height)
                intent.putExtra("avatar_width", avatarView.width)
            }
            val options = if (useSocialAvatar()) {
                // The transition name must be set before building the options so that the boundary
                // passed below carries the same name.
                avatarView.transitionName = "profile_avatar"
                TransitionOptions.create(
                    activity,
                    PlayBoundary(avatarView, avatarView.transitionName)
                )
            } else {
                TransitionOptions.create(activity)
            }

            val targetFragment = fragment
            // Both a non-null fragment and the gate are required; otherwise the launch falls back
            // to the activity, and the result then goes to the activity instead of the fragment.
            if (ThemeFeatureGate.isEnabled() && targetFragment != null) {
                val bundle = options.toBundle()
                IntentLauncher.bindIntent(intent, targetFragment)
                // Starts for a result with request code 10002, so the fragment must match that
                // code when handling the returned result.
                ApiCallHooks.startFragmentActivityForResultWithOptions(
                    targetFragment,
                    intent,
                    10002,
                    bundle,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDm+kq1akzVbaGIltgqmfLmODJ3LzHw0Lc", null)
                )
            } else {
                val bundle = options.toBundle()
                // The router monitor is told about the launch only on this activity path, not on
                // the fragment path.
                RouterPageMonitor.INSTANCE.dispatcher
                    .dispatchActivityOpReached(activity, intent, "Context_startActivity_2")
                IntentLauncher.bindIntent(intent, activity)
                ApiCallHooks.startActivity(
                    activity,
                    intent,
                    bundle,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDm+kq1akzVbaGIltgqmfLmODJ3LzHw0Lc", null)
                )
            }
        }

        // 在进入大图界面时，如果头像为动图，则停止动画
        if (avatarView is FallbackImageView) {
            // The view is checked as FallbackImageView and then cast to BitmapImageView; the
            // animation is stopped only when the cast succeeds and a controller exists.
            val image = avatarView as? BitmapImageView
            if (image != null && image.controller != null) {
                val animatable = image.controller?.animatable()
                if (animatable != null && animatable.isRunning) {
                    animatable.stop()
                }
            }
        }
    }

    private fun useSocialAvatar(): Boolean {
        val user = user
        val isFollow = user?.isFollowed == true
        val isAuthor = AuthorChecker.check(user)
        // && binds tighter than ||, so this is true when the followed flag is on and the user is
        // followed, or when the others flag is on, the user is not followed, passes the author
        // check, is non-null and neither blocks nor is blocked. Example: a followed user with the
        // followed flag off gives false, because the second branch needs an unfollowed user. A
        // null user always gives false.
        return socialAvatarAccess.isEnabledForFollowed() && isFollow ||
            socialAvatarAccess.isEnabledForOthers() && !isFollow &&
            isAuthor && user != null && !user.isBlock && !user.isBlocked
    }
}
