/*
 * Shows a non-cancelable share failure sheet with an icon, the given message and one right-side
 * button whose click runs onDismiss, with the whole setup wrapped in trace begin and end calls.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import com.ss.android.ugc.tiktok.lite.R

class LinkShareMusicFailureJob(
  val context: Context,
  val message: String,
  val useAltIcon: Boolean,
  val onDismiss: () -> Unit
) {

    fun show() {
        TraceLogger.begin("LinkShareUIUtils\$Companion@71bb.showMusicShareFailureDialog\$1")
        // useAltIcon picks between two drawable resources, and the icon is built against the given
        // context.
        val drawable = DrawableBuilder().apply {
            resId =
                when (useAltIcon) {
                    true ->  R.drawable.py
                    false -> R.drawable.ul
                }
        }.build(context)
        val title = context.getString(R.string.hge)
        val textSheet = TextSheetBuilder(context).apply {
            titleItem =
                ShareFailureTitle(
                    context,
                    drawable,
                    Rect()
                )
            setMessage(message)
            cancelable = false
        }
        // The button label is the string read above, and onDismiss is called from this button's
        // click handler.
        DialogHelper.configure(textSheet) {
            rightText(title) {
                onDismiss()
            }
        }
        DownloadUtility(textSheet).show()
        TraceLogger.end("LinkShareUIUtils\$Companion@71bb.showMusicShareFailureDialog\$1")
    }
}
