/*
 * Builds and shows the social avatar action sheet for the profile edit screen, wrapped in trace
 * begin and end markers. It reads the current user from ServiceLocator31 and the controller and
 * image path from the AvatarUploader. It stops without showing anything when the controller or
 * user is missing, the host fragment is not added, or it has no parent fragment manager. Four
 * ActionItem6 entries get titles, icons and click objects that capture the controller, activity,
 * view, image URL or user, each as needed. A show event with the user's avatar scene is logged
 * before the sheet is built and shown.
 */
package app.ui

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS102S0201000_12
import kotlin.jvm.internal.AwS114S0101000_12
import kotlin.jvm.internal.AwS121S1100000_12
import kotlin.jvm.internal.AwS20S1400000_12
import kotlin.jvm.internal.AwS563S0100000_1

// 打开社交头像选项卡弹框
class OpenSocialAvatarSheetCoroutine(
    private val sheetState: AvatarUploader,
    private val fragment: ProfileEditFragment,
    private val view: AvatarComponentView,
    private val listener: AvatarFileResult
) {
    operator fun invoke() {
        // No branch returns early, so the end marker below is reached on every path that does not
        // throw.
        TraceLogger.begin("ProfileEditFragment@18c.openSocialAvatarActionSheet${'$'}1${'$'}1${'$'}1")
        val activity = fragment.activity
        val curUser: User? = (ServiceLocator31.get() as AccountUserServiceImpl).curUser
        // This runs before any null check, so it happens even when no sheet ends up shown.
        fragment.prepareSocialAvatarActionSheet()
        val controller = sheetState.controller
        if (controller != null && curUser != null) {
            val url = if (TextUtils.isEmpty(sheetState.imagePath)) {
                null
            } else {
                UriProtector.parse("file://${sheetState.imagePath}").toString()
            }
            val hostFragment: Fragment? = controller.hostFragment
            // isAdded is checked first because parentFragmentManager throws when the fragment is
            // not attached.
            if (hostFragment != null && hostFragment.isAdded) {
                val parentFragmentManager: FragmentManager? = hostFragment.parentFragmentManager
                if (parentFragmentManager != null) {
                    // The same scene value feeds the show event and the first item's click object.
                    val scene = SocialAvatarStatus3.isAvatarInProgress(curUser.uid)
                    SocialAvatarEventLogger.logSocialAvatarEditProfile("show", scene)

                    // The first item has no icon, and its title is the formatted user name.
                    val ad5 = ActionItem6()
                    ad5.apply {
                        action = AwS563S0100000_1(listener, 317)
                        setTitle(UserNameFormatter2.format(curUser))
                        setOnClick(AwS121S1100000_12(scene, controller, 34))
                    }

                    val ad6 = ActionItem6()
                    ad6.apply {
                        setIcon(R.raw.icon_camera)
                        setTitle(R.string.ktl)
                        setOnClick(AwS102S0201000_12(controller, activity, 7))
                    }

                    val ad7 = ActionItem6()
                    ad7.apply {
                        setIcon(R.raw.icon_image_alt_1)
                        setTitle(R.string.hz_)
                        setOnClick(AwS114S0101000_12(controller, 20))
                    }
                    val ad8 = ActionItem6()
                    ad8.apply {
                        setIcon(R.raw.icon_eye)
                        setTitle(R.string.eos)
                        setOnClick(AwS20S1400000_12(controller, activity, view, url, curUser, 3))
                    }

                    // Order matters here. When ProfileFloatingNoticeState is not enabled,
                    // removeLast is applied to this list, and its final entry is the eye item that
                    // carries the URL.
                    val arrayList = ListUtils16.mutableListOf(ad5, ad6, ad7, ad8)
                    if (!ProfileFloatingNoticeState.instance.isEnabled()) {
                        ListUtils14.removeLast(arrayList)
                    }

                    val bottomSheet = ActionSheetBuilder2().apply {
                        addOptions(*arrayList.toTypedArray())
                    }.build()
                    // The sheet is shown through the host fragment's parent manager, not the edit
                    // fragment's.
                    bottomSheet.show(parentFragmentManager, "Click Social Avatar Edit Action Sheet")
                }
            }
        }
        TraceLogger.end("ProfileEditFragment@18c.openSocialAvatarActionSheet${'$'}1${'$'}1${'$'}1")
    }
}
