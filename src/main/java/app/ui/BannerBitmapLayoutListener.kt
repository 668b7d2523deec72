/*
 * Sizes a banner image to a fixed aspect ratio on the next global layout pass, then shows a bitmap
 * scaled to exactly those pixel dimensions. A settings flag chooses between two paths. The guarded
 * path falls back to a screen-based width, keeps the height at least 1, and detaches itself only
 * after it succeeds. The other path detaches first and uses the view's measured width as it is.
 */
package app.ui

import android.graphics.Bitmap
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.template.assem.TemplateBannerAssem

class BannerBitmapLayoutListener(
    val imageView: SmartImageView,
    val assem: TemplateBannerAssem,
    val aspectRatio: Float,
    val bitmap: Bitmap
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_template_bugfix_banner_bitmap_exception", true, true)) {
            var imageViewWidth = imageView.width
            // An unmeasured view reports width 0, so the fallback is the screen width minus 32dp.
            if (imageViewWidth <= 0) {
                imageViewWidth = assem.run {
                    ScreenUtils.getScreenWidth(imageView.context) - PixelConverter.toPx(DpUnit.dp(32))
                }
                if (imageViewWidth <= 0) {
                    // Returning here leaves the listener registered, so it runs again on a later
                    // layout pass.
                    return
                }
            }
            // Example: width 1080 and aspectRatio 2.0 give height 540; width 100 and aspectRatio
            // 200 give 0, which is raised to 1 below.
            var newHeight = (imageViewWidth / aspectRatio).toInt()
            if (newHeight < 1) {
                newHeight = 1
            }
            val layoutParams = imageView.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = newHeight
            ViewHooks.setLayoutParams(imageView, layoutParams)
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, imageViewWidth, newHeight, true)
            imageView.setImageBitmap(scaledBitmap)
            // Removal comes last, so the early return above keeps the listener attached.
            ViewHooks.removeOnGlobalLayoutListener(imageView.viewTreeObserver, this)
        } else {
            // Removed before any work, so this path runs once whatever the width is.
            ViewHooks.removeOnGlobalLayoutListener(imageView.viewTreeObserver, this)
            val imageViewWidth = imageView.width
            val calculatedHeight = (imageViewWidth / aspectRatio).toInt()
            val layoutParams = imageView.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = calculatedHeight
            ViewHooks.setLayoutParams(imageView, layoutParams)
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, imageViewWidth, calculatedHeight, true)
            imageView.setImageBitmap(scaledBitmap)
        }
    }
}
