/*
 * Puts a loaded photo-text image into its view and toggles the anchor through ViewUtils5; on
 * failure it reports an error carrying a fresh load task for the same inputs.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.poi.albummix.feed.PoiPhotoTextRootAssem

/**
 * 图文图片加载回调。
 */
class PoiPhotoTextCallback(
    val imageView: AnimatableContainer,
    val expectedTag: String,
    val assem: PoiPhotoTextRootAssem,
    val uri: Uri,
    val text: String,
    val fallbackText: String
) : BitmapLoadCallback() {

    override fun onBitmapLoaded(bitmap: Bitmap) {
        // tag 用于防止复用后旧回调覆盖新数据。
        if (imageView.tag != expectedTag) return
        imageView.setImageBitmap(bitmap)
        assem.anchorAssem?.let { ViewUtils5.setVisibility(it, 8) }
        ViewUtils5.setVisible(0, imageView)

        // Posted so onVisualAnchorChange runs from the view's queue after this callback returns.
        HandlerHook.viewPost(
            imageView,
            Runnable {
                assem.onVisualAnchorChange()
            }
        )
    }

    override fun onFailed(e: Throwable) {
        if (imageView.tag != expectedTag) return
        assem.anchorAssem?.let { ViewUtils5.setVisibility(it, 0) }
        // With no anchorAssem, a failure changes nothing; otherwise the load task is rebuilt from
        // the same assem, uri, text and fallbackText.
        assem.anchorAssem?.let { anchorAssem ->
            ErrorDialogHelper2.reportError(
                anchorAssem,
                "",
                null,
                PoiPhotoTextLoadTask(assem, uri, text, fallbackText)
            )
        }
    }
}
