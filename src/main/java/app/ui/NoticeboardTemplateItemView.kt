/*
 * Builds one draft row in code. It inflates the hdf layout into this LinearLayout, shows the cover
 * decoded from the draft's image path, a title made from the creation time and a use button whose
 * click goes to a listener built around this view. Last, it applies the themed background,
 * vertical centering and 16dp padding on every side.
 */
package app.ui

import Y.ACListenerS144S0100000_26
import android.content.Context
import android.graphics.BitmapFactory
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NoticeboardTemplateItemView(context: Context, draftItem: DraftItem2, val onEditClick: () -> Unit) : LinearLayout(context) {

    init {
        val root = ViewUtils5.inflateInto(R.layout.hdf, LayoutInflaterWrapper.wrap(ViewUtils5.unwrap(context)), this)
        val coverImage = root.findViewById<BitmapImageView>(R.id.jpj)
        val envelopeName = root.findViewById<TextView>(R.id.title)
        val useButton = root.findViewById<LoadingIconButton>(R.id.use_btn)

        // decodeFile returns null for a missing or undecodable file, which leaves the image empty
        // instead of throwing.
        coverImage.setImageBitmap(BitmapFactory.decodeFile(draftItem.contentImagePath))
        // createdAt is taken as epoch milliseconds; the pattern gives the full month name, day,
        // 12-hour time and AM/PM marker in the default locale, and that text fills w98 or w97
        // depending on the preview setting.
        envelopeName.text = DisplayUtils3.getStringFormatted(
            if (MultiguestNoticeboardV2Setting.isPreviewEnable()) R.string.w98 else R.string.w97,
            SimpleDateFormat("MMMM d, h:mm a", Locale.getDefault()).format(Date(draftItem.createdAt))
        )
        useButton.setText(DisplayUtils3.getStringResource(R.string.w8r))
        ViewUtils5.bindClickTo(useButton, ACListenerS144S0100000_26(this, 286))
        setBackgroundColor(DisplayUtils3.getThemedColor(R.attr.c45, context))
        gravity = Gravity.CENTER_VERTICAL
        val dimensionPixelSize = DimensionUtils2.toDimension(
            DpConverter2.dpToPx(16)
        )
        setPadding(
            dimensionPixelSize,
            dimensionPixelSize,
            dimensionPixelSize,
            dimensionPixelSize
        )
    }
}
