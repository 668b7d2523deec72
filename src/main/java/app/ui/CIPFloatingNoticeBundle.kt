/*
 * Carries the texts, listeners and callbacks for a floating ad notice, with every field optional
 * and bottomMargin fixed when the object is built from 36 dp.
 */
package app.ui

import android.view.View
import com.bytedance.lighten.loader.SmartImageView

/**
 * setProgress and setState return a setter rather than being one, so each call yields the current
 * callback, which may be null.
 */
data class CIPFloatingNoticeBundle(
    var title: CharSequence? = null,
    var msg: CharSequence? = null,
    var showMsgTuxIcon: Boolean = false,
    var msg2: CharSequence? = null,
    var btnText: CharSequence? = null,
    var btnOpenText: CharSequence? = null,
    val bottomMargin: Int = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(36)),
    var clickListener: View.OnClickListener? = null,
    var btnClickListener: View.OnClickListener? = null,
    var message2ClickListener: View.OnClickListener? = null,
    var dismissListener: ((Int) -> Unit)? = null,
    var imageStart: ((SmartImageView) -> Unit)? = null,
    var cancelDownload: (() -> Unit)? = null,
    var setProgress: (() -> ((Float) -> Unit)?)? = null,
    var setState: (() -> ((DownloadStatus?) -> Unit)?)? = null
)
