/*
 * Avatar view that overlays a 13dp mark in its bottom corner while drawAnchorMark is set:
 * bottom-right in left-to-right layouts and bottom-left in right-to-left ones. onDraw paints the
 * mark after the parent class has drawn the avatar.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.tiktok.lite.R

class AnchorMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    AvatarView6(
        context,
        attrs,
        defStyleAttr
    ) {
    var drawAnchorMark = false
        set(value) {
            // Invalidates only on a real change.
            if (field != value) {
                field = value
                invalidate()
            }
        }

    private val anchorMarkedDrawable by lazy {
        AppCompatResources.getDrawable(context, R.drawable.aw_)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
            if (!drawAnchorMark) 
                return
            // A missing drawable skips the mark without error.
            val drawable = anchorMarkedDrawable 
                ?: return
            val size = DisplayUtils3.dpToPx(13)
            canvas.save()
            if (DisplayUtils3.isRtl()) {
                //右向左偏移
                canvas.translate(0f, height - size)
            } else {
                // At density 3 the size is 39px, so a 120px square view shifts the canvas to (81,
                // 81).
                canvas.translate(width - size, height - size)
            }
            val sizeInt = size.toInt()
            drawable.setBounds(0, 0, sizeInt, sizeInt)
            drawable.draw(canvas)
            canvas.restore()
        } catch (exception: RuntimeException) {
            // Runtime failures are passed with this view to the bitmap checker, then rethrown
            // unchanged.
            BitmapCrashChecker.doCheck(exception, this)
            throw exception
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewCleaner.clean(this)
    }
}
