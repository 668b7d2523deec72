/*
 * One image-load listener serves four owners, and kind picks both the success handler and the
 * failure handler, so each kind pairs a success action with a matching failure action on the same
 * owner. The owner is kept as Any and cast inside each handler, so a caller must pass the owner
 * type that its kind expects, or the cast throws ClassCastException when the load finishes. Banner
 * and icon kinds switch one view between visible and invisible. The QR kind runs a pending
 * callback or shows an error. Kind 0 sets up animation and ignores failure, and any other kind
 * falls back to BaseImageListener3.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.bytedance.pipo.ttpay.recharge.qrcode.QrCodeFragment
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem
import com.ss.android.ugc.aweme.inbox.workbench.view.WorkbenchMiddleBannerCell
import com.ss.android.ugc.tiktok.lite.R

class ImageLoadCallback27(
    private val owner: Any,
    private val kind: Int
) : BaseImageListener3() {

    /**
     * Kinds outside 0 to 3 get the base class behavior here and in onFailure, so the same kind
     * always selects the same owner in both paths.
     */
    override fun onFinalImageSet(url: Uri?, view: View?, imageInfo: ImageSize?, animatable: Animatable?) {
        when (kind) {
            0 -> onFinalImageAttachAnimation(url, view, imageInfo, animatable)
            1 -> onFinalImageShowBanner(url, view, imageInfo, animatable)
            2 -> onFinalImageRunCallback(url, view, imageInfo, animatable)
            3 -> onFinalImageShowIcon(url, view, imageInfo, animatable)
            else -> super.onFinalImageSet(url, view, imageInfo, animatable)
        }
    }

    override fun onFailure(url: Uri?, view: View?, throwable: Throwable?) {
        when (kind) {
            0 -> onFailureIgnored(url, view, throwable)
            1 -> onFailureHideBannerImage(url, view, throwable)
            2 -> onFailureShowError(url, view, throwable)
            3 -> onFailureHideIcon(url, view, throwable)
            else -> super.onFailure(url, view, throwable)
        }
    }

    /**
     * On failure kind 0 leaves the view as the image pipeline left it, and no animation setup
     * runs.
     */
    private fun onFailureIgnored(url: Uri?, view: View?, throwable: Throwable?) {
        // 不做任何操作
    }

    private fun onFailureHideBannerImage(url: Uri?, view: View?, throwable: Throwable?) {
        val itemView = (owner as WorkbenchMiddleBannerCell).itemView
        val cardImageView = itemView.findViewById<View>(R.id.workbench_card_middle_banner_image)
        // 4 is the value of View.INVISIBLE, so the banner keeps its layout space. A layout without
        // this id makes findViewById return null, and then nothing changes.
        cardImageView?.let { ViewVisibilityUtils.setVisibility(4, it) }
    }

    /**
     * The loading indicator on resultView is dismissed before the toast, and only when resultView
     * exists. The toast still shows when it is null.
     */
    private fun onFailureShowError(url: Uri?, view: View?, throwable: Throwable?) {
        val fragment1 = owner as QrCodeFragment
        val resultView = fragment1.resultView
        if (resultView != null) {
            LoadingDialogs.dismiss(resultView)
        }
        val toast = FragmentToast(fragment1)
        toast.setText(R.string.hj1)
        toast.show()
    }

    private fun onFailureHideIcon(url: Uri?, view: View?, throwable: Throwable?) {
        val card = owner as WorkbenchMiddleCardView
        card.getWorkbenchCardMiddleIconFromXml()?.let { ViewVisibilityUtils.setVisibility(4, it) }
    }

    /**
     * Only an AnimatedDrawable2 is configured. A null or any other Animatable leaves the image as
     * it is. LJI receives an AnimLoopCountBackend wrapping the drawable's own LLILLIZIL, and LJII
     * receives a listener bound to the avatar owner.
     */
    private fun onFinalImageAttachAnimation(url: Uri?, view: View?, imageInfo: ImageSize?, value: Animatable?) {
        val animatable = value
        if (animatable is AnimatedDrawable2) {
            animatable.LJI(AnimLoopCountBackend(animatable.LLILLIZIL))
            val owner = owner as FeedAvatarDefaultAssem
            animatable.LJII(DefaultAvatarAnimListener(owner))
        }
    }

    private fun onFinalImageShowBanner(url: Uri?, view: View?, imageInfo: ImageSize?, animatable: Animatable?) {
        val itemView = (owner as WorkbenchMiddleBannerCell).itemView
        val cardImageView = itemView.findViewById<View>(R.id.workbench_card_middle_banner_image)
        // 0 is View.VISIBLE, which undoes the INVISIBLE that onFailureHideBannerImage sets for the
        // same view id.
        cardImageView?.let { ViewVisibilityUtils.setVisibility(0, it) }
    }

    private fun onFinalImageRunCallback(url: Uri?, view: View?, imageInfo: ImageSize?, animatable: Animatable?) {
        val fragment = owner as QrCodeFragment
        fragment.permissionCallback?.invoke()
        // The callback is cleared after it runs, so a second final-image event for the same
        // fragment does not run it again.
        fragment.permissionCallback = null
    }

    private fun onFinalImageShowIcon(url: Uri?, view: View?, imageInfo: ImageSize?, animatable: Animatable?) {
        val card = owner as WorkbenchMiddleCardView
        // This mirrors onFailureHideIcon: 0 shows the icon and 4 hides it, and a missing icon view
        // is skipped.
        card.getWorkbenchCardMiddleIconFromXml()?.let { ViewVisibilityUtils.setVisibility(0, it) }
    }
}
