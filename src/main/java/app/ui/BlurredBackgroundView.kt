/*
 * Draws either a centered placeholder color square or three stacked bitmaps built from that
 * square, depending on isEnabled and CoCreationSupport.isActive(). setSize must run before draw2
 * in the layered case, because only setSize fills sourceBitmap, firstLayer and secondLayer.
 * Subclasses supply only getLayerCount.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.ss.android.ugc.tiktok.lite.R

abstract class BlurredBackgroundView(context: Context) : MixElementDisplayItem() {
    // 背景色，透明度150
    val alpha: Int = (ThemeAttrResolver2.resolve(R.attr.ca, context) ?: 0).copyColorWithAlpha(150)

    val radius: Int = 10

    val attrColor: Int = ThemeAttrResolver2.resolve(R.attr.a0n, context) ?: 0

    val threshold = 50
    var sourceBitmap: Bitmap? = null
    var firstLayer: Bitmap? = null
    var secondLayer: Bitmap? = null
    val placeholderDrawable: DeferredValue2<Drawable> = ActivityResultImpl.createLazy {
        ColorDrawable(attrColor)
    }

    abstract fun getLayerCount(): Int

    override fun draw2(canvas: Canvas) {
        // Layers are drawn only when the item is disabled and co-creation is active, which is the
        // same condition under which setSize builds them. sourceBitmap is drawn last, so it sits
        // on top.
        if (isEnabled || !CoCreationSupport.isActive()) {
            placeholderDrawable.value.draw(canvas)
        } else {
            firstLayer?.run {
                canvas.drawBitmap(this, 0F, 0F, null)
            }
            secondLayer?.run {
                canvas.drawBitmap(this, 0F, 0F, null)
            }
            sourceBitmap?.run {
                canvas.drawBitmap(this, 0F, 0F, null)
            }
        }
    }

    override fun setSize(width: Int, height: Int) {
        layoutWidth = width
        layoutHeight = height
        // Square side as a fraction of width, with the co-creation value listed first: width 900
        // gives 630 or 700 when disabled, and 324 or 400 when enabled.
        val rectWidth =  if(!isEnabled)    if(CoCreationSupport.isActive())(width * 7/10)   else (width * 7/9)
        else       if(CoCreationSupport.isActive())(width * 9/25)  else (width * 4/9)
        // Both axes use the width-derived side around the view's center, so the square can extend
        // past the height.
        placeholderDrawable.value.setBounds((width/2) - (rectWidth/2), (height/2) - (rectWidth/2), (width/2) + (rectWidth/2), (height/2) + (rectWidth/2))

        if (!isEnabled && CoCreationSupport.isActive()) {
            val origin = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // 先把drawable画到bitmap上
            placeholderDrawable.value.draw(Canvas(origin))

            sourceBitmap = origin
            firstLayer = createBlurredShadow(origin, width, height, alpha)
            val levels: IntArray = computeLevels(threshold, attrColor, origin)
            val mask: IntArray = computeMask(width, height, attrColor, levels)
            secondLayer = createMaskedLayer(width, height, radius, attrColor, mask)
        }
    }
}
