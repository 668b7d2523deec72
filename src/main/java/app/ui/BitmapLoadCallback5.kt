/*
 * Takes a loaded bitmap and installs it as a rounded end icon on a DiggTextView. It ignores
 * results for a view whose image has since changed, and it ignores null bitmaps. The drawable is
 * sized to the text line height while keeping the bitmap's aspect ratio. That width plus a gap is
 * reserved as ellipsisPadding, and the text is reset with the new span. On failure the text is
 * reset with no icon.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.base.model.UrlModel

class BitmapLoadCallback5(
    private val urlModel: UrlModel,
    private val view: DiggTextView,
    private val alignMode: Int,
    private val textWithBadge: String
) : BitmapCallback12 {
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // Guards against a stale load when the view was rebound to another image before this
        // callback arrived.
        if (urlModel != view.image) {
            return
        }
        if (bitmap == null) {
            return
        }
        val roundedBitmapDrawable = RoundedCornerBitmapDrawable(view.context.resources, bitmap)
        val scale =
            roundedBitmapDrawable.bitmapWidth.toFloat() / roundedBitmapDrawable.bitmapHeight.toFloat()
        // The flag chooses the full top-to-bottom font extent or the tighter ascent-to-descent
        // extent.
        val itemHeight: Float = if (BooleanFlagZ.isFlagEnabled) {
            view.paint.fontMetrics.bottom - view.paint.fontMetrics.top
        } else {
            view.paint.fontMetrics.descent - view.paint.fontMetrics.ascent
        }
        // An aspect ratio of 2.0 and a height of 20 give a width of 40; the result is clamped to
        // at least 1.
        var itemWidth = (itemHeight * scale).toInt()
        if (itemWidth < 1) {
            itemWidth = 1
        }
        view.ellipsisPadding =
            itemWidth + DpConverter2.toDp(4)
        var height = itemHeight.toInt()
        if (height < 1) {
            height = 1
        }
        roundedBitmapDrawable.setBounds(0, 0, itemWidth, height)
        roundedBitmapDrawable.cornerRadius =
            DpConverter2.toDp(8)
        val drawableSpan = AlignedDrawableSpan(roundedBitmapDrawable, alignMode)

        val rtlLanguage = RtlUtils4.isRtl(view.context)
        drawableSpan.setPadding(
            0,
            DimensionUtils2.toPx(DpConverter2.toDp(4)),
            rtlLanguage
        )
        // Stored on the view first, because the next call reads defaultEndIcon back from it.
        view.defaultEndIcon = drawableSpan
        view.setTextWithIcon(
            textWithBadge,
            view.defaultEndIcon,
            view.isNeedEndIcon,
            view.isNeedImage
        )
    }

    override fun onFailed(throwable: Throwable?) {
        view.setTextWithIcon(
            textWithBadge,
            null,
            view.isNeedEndIcon,
            view.isNeedImage
        )
    }

    override fun onProgress(progress: Float) {
    }

    override fun onCanceled() {
    }
}
