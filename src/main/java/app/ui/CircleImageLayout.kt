/*
 * Frame layout that shows a 28dp, centered, center-cropped image on top of a white filled circle
 * it paints itself. The image view is created and added in the constructor. The circle is drawn in
 * dispatchDraw before the children, so it stays behind the image.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.ss.android.ugc.tiktok.lite.R

class CircleImageLayout(context: Context) : FrameLayout(context, null, 0) {
    val imageView: AppCompatImageView
    private val innerPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }
    }

    init {
        UnitConverter.dpToPx(31.0)
        // The image is a fixed 28dp square whatever the layout's own size, and the layout params
        // center it in the frame.
        val imageSize = UnitConverter.dpToPx(28.0)
        imageView = AppCompatImageView(context)

        val params = FrameLayout.LayoutParams(imageSize, imageSize)
        params.gravity = Gravity.CENTER
        ViewHelper.setLayoutParams(imageView, params)

        imageView.run {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.ctg)
        }
        addView(imageView)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The circle is centered in the view with a radius of half the width, so its diameter
        // follows the width even when the height differs.
        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            (width / 2).toFloat(),
            innerPaint,
        )
        super.dispatchDraw(canvas)
    }
}
