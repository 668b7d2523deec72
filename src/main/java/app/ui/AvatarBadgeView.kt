/*
 * Paints a fixed illustration at hard-coded dp positions. It shows a grey rounded square behind an
 * avatar bitmap, a smaller image over the avatar's lower middle, two translucent bars, a wider bar
 * below and a row of three dots. Bitmaps are decoded and cropped lazily on the first draw and
 * reused afterwards, and an image whose decode returns null is skipped. No position depends on the
 * view's size; the drawing reaches 106 dp across and 95 dp down. Later calls paint over earlier
 * ones where they overlap.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.ss.android.ugc.tiktok.lite.R

class AvatarBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs, 0) {

    private val bgPaint: Paint by lazy {
        Paint()
    }

    private val bgPath: Path by lazy {
        Path()
    }

    private val avatarBgPaint: Paint by lazy {
        Paint().apply {
            setColor(0xFF777976.toInt())
            setStyle(Paint.Style.FILL)
        }
    }

    /**
     * A 50 dp square shifted 2 dp right and 6 dp down from avatarRect, so it shows as an offset
     * backing beneath the avatar.
     */
    private val avatarBgRect: RectF by lazy {
        RectF(
            DisplayUtils3.dpToPx(4f),
            DisplayUtils3.dpToPx(8f),
            DisplayUtils3.dpToPx(54f),
            DisplayUtils3.dpToPx(58f)
        )
    }

    private val avatarPaint: Paint by lazy {
        Paint()
    }

    /**
     * Its 50 dp size matches the size passed to fitCenterCrop for avatar.
     */
    private val avatarRect: RectF by lazy {
        RectF(
            DisplayUtils3.dpToPx(2f),
            DisplayUtils3.dpToPx(2f),
            DisplayUtils3.dpToPx(52f),
            DisplayUtils3.dpToPx(52f)
        )
    }

    private val avatar: Bitmap? by lazy {
        BitmapFactory.decodeResource(context.resources, R.drawable.a_v)?.let {
            BitmapUtils.fitCenterCrop(it, DisplayUtils3.dpToPx(50f), DisplayUtils3.dpToPx(50f))
        }
    }

    /**
     * The crop size is passed to dpToPx along with a 0.85 factor. Whatever size results,
     * drawBitmap scales it to fill the 24 by 18 dp roseRect.
     */
    private val rose: Bitmap? by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.t6)?.let {
            val fistScale = 0.85f
            BitmapUtils.fitCenterCrop(
                it,
                DisplayUtils3.dpToPx(24, fistScale),
                DisplayUtils3.dpToPx(18, fistScale)
            )
        }
    }

    /**
     * Spans 24 by 18 dp and overlaps the avatar from 34 to 52 dp down.
     */
    private val roseRect: RectF by lazy {
        RectF(
            DisplayUtils3.dpToPx(17f),
            DisplayUtils3.dpToPx(34f),
            DisplayUtils3.dpToPx(41f),
            DisplayUtils3.dpToPx(52f)
        )
    }

    /**
     * The 0x33 alpha leaves these bars mostly transparent.
     */
    private val decoUpPaint: Paint by lazy {
        Paint().apply {
            setColor(0x33162329.toInt())
            setStyle(Paint.Style.FILL)
        }
    }

    private val decoDownPaint: Paint by lazy {
        Paint().apply {
            setColor(0xFF94989E.toInt())
            setStyle(Paint.Style.FILL)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(bgPath, bgPaint)

        val cornerRadius = 14f
        // The backing is drawn before the avatar, so the avatar covers all of it except a 2 dp
        // strip on the right and a 6 dp strip at the bottom.
        canvas.drawRoundRect(
            avatarBgRect,
            DisplayUtils3.dpToPx(cornerRadius),
            DisplayUtils3.dpToPx(cornerRadius),
            avatarBgPaint
        )

        // A null source rectangle draws the whole bitmap, scaled into avatarRect.
        avatar?.let {
            canvas.drawBitmap(it, null, avatarRect, avatarPaint)
        }

        rose?.let {
            canvas.drawBitmap(it, null, roseRect, null)
        }

        // Two 5 dp tall bars, 32 dp and 20 dp wide, both start at x = 31 dp. The first, at 46 dp
        // down, crosses the avatar's lower right area.
        val upHeight = 5f
        canvas.drawRoundRect(
            DisplayUtils3.dpToPx(31f),
            DisplayUtils3.dpToPx(46f),
            DisplayUtils3.dpToPx(63f),
            DisplayUtils3.dpToPx(46f + upHeight),
            DisplayUtils3.dpToPx(2f),
            DisplayUtils3.dpToPx(2f),
            decoUpPaint
        )
        canvas.drawRoundRect(
            DisplayUtils3.dpToPx(31f),
            DisplayUtils3.dpToPx(55f),
            DisplayUtils3.dpToPx(51f),
            DisplayUtils3.dpToPx(55f + upHeight),
            DisplayUtils3.dpToPx(2f),
            DisplayUtils3.dpToPx(2f),
            decoUpPaint
        )

        // Draws a 41 by 8 dp bar from x 9 to 50 dp, 75 dp down, with 3 dp corners.
        val top = 75f
        val downHeight = 8f
        canvas.drawRoundRect(
            DisplayUtils3.dpToPx(9f),
            DisplayUtils3.dpToPx(top),
            DisplayUtils3.dpToPx(50f),
            DisplayUtils3.dpToPx(top + downHeight),
            DisplayUtils3.dpToPx(3f),
            DisplayUtils3.dpToPx(3f),
            decoDownPaint
        )

        // 下面圆形
        canvas.drawCircle(DisplayUtils3.dpToPx(69f), DisplayUtils3.dpToPx(90f), DisplayUtils3.dpToPx(5f), decoDownPaint)
        // Together with the dot above, these are three dots of radius 5 dp at x 69, 85 and 101 dp
        // on y = 90 dp. Centers 16 dp apart leave a 6 dp gap between neighbors.
        canvas.drawCircle(DisplayUtils3.dpToPx(85f), DisplayUtils3.dpToPx(90f), DisplayUtils3.dpToPx(5f), decoDownPaint)
        canvas.drawCircle(DisplayUtils3.dpToPx(101f), DisplayUtils3.dpToPx(90f), DisplayUtils3.dpToPx(5f), decoDownPaint)
    }
}
