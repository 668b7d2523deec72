/*
 * Shows a flash-sale badge by inflating one of two layouts into this FrameLayout, with or without
 * a countdown view. A caller picks the variant through setupLayout or setupLayoutWithBackground.
 * These share the same layouts and view lookups and differ only in how the background is drawn.
 * setFlashSaleText and getFlashCountDownView work only after one of them has run, because the
 * child views are looked up during inflation.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.widget.FrameLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class FlashSaleView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null) {

    /**
     * Stays null in the no-countdown variant, so getFlashCountDownView returns null there.
     */
    var countDownView: CountdownTextView2? = null
    var flashSaleTextView: TuxTextView? = null
    /**
     * The default only names a mode, and nothing is inflated until a setup method runs.
     */
    var mode: FlashSaleMode = FlashSaleMode.FlashSaleViewWithCountDown

    init {
        ViewInitializer.initialize(this)
        setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

     fun setupLayout(mode: FlashSaleMode) {
        this.mode = mode
        val inflater = ViewUtils5.getLayoutInflater(context)
            // Any mode other than the two handled leaves the view empty and the child references
            // unchanged.
            when (this.mode) {
                FlashSaleMode.FlashSaleViewWithCountDown -> {
                    ViewUtils5.inflate(inflater, R.layout.bp4, this, true)
                    flashSaleTextView = findViewById(R.id.hxr)
                    findViewById<TuxIconView>(R.id.hx3)
                    countDownView = findViewById(R.id.g13)
                    // The empty listener means the countdown reaching its end triggers nothing
                    // here.
                    countDownView?.setTimeEndListener { }
                    // Fixes the countdown width at 58dp. If the inflated view has no layout
                    // params, the safe call skips this.
                    countDownView?.layoutParams?.width = DensityUtils3.dpToPx(58)
                }

                FlashSaleMode.FlashSaleViewWithoutCountDown -> {
                    ViewUtils5.inflate(inflater, R.layout.bp5, this, true)
                    flashSaleTextView = findViewById(R.id.hxr)
                    val flashIcon: TuxIconView? = findViewById(R.id.hx3)
                    flashIcon?.setTintColor(ThemeUtils.resolveColor(R.attr.a11, context))

                    // The background is a drawable built in code: a fill colour, a 2dp stroke
                    // coloured from a theme attribute, and a 1dp corner radius rounded to whole
                    // pixels.
                    val bgDrawable = GradientDrawableBuilder().apply {
                        defaultColor = ColorResolver2.getColor(context, R.color.au)
                        strokeColor = ThemeAttrResolver2.resolveAttrColor(R.attr.ze, context)
                        strokeWidth = DpConverter2.toPx(2)
                        cornerRadius = DimensionUtils2.roundToInt(DpConverter2.toPx(1))
                    }
                    background = bgDrawable.build(context)
                }

                else -> {}
            }
    }

     /**
      * Same inflation as setupLayout, but backgrounds come from drawable resources. In countdown
      * mode the background goes on the countdown view, and in the other mode it goes on this view.
      */
     fun setupLayoutWithBackground(mode: FlashSaleMode) {
        this.mode = mode
        val inflater = ViewUtils5.getLayoutInflater(context)
            when (this.mode) {
                FlashSaleMode.FlashSaleViewWithCountDown -> {
                    ViewUtils5.inflate(inflater, R.layout.bp4, this, true)
                    flashSaleTextView = findViewById(R.id.hxr)
                    findViewById<TuxIconView>(R.id.hx3)
                    countDownView = findViewById(R.id.g13)
                    countDownView?.background = DrawableUtils3.getDrawable(context, R.drawable.bjp)
                    countDownView?.setTimeEndListener { }
                    countDownView?.layoutParams?.width = DensityUtils3.dpToPx(58)
                }

                FlashSaleMode.FlashSaleViewWithoutCountDown -> {
                    ViewUtils5.inflate(inflater, R.layout.bp5, this, true)
                    flashSaleTextView = findViewById(R.id.hxr)
                    val flashIcon: TuxIconView? = findViewById(R.id.hx3)
                    flashIcon?.setTintColor(ThemeUtils.resolveColor(R.attr.a11, context))

                    background = DrawableUtils3.getDrawable(context, R.drawable.bjs)
                }

                else -> {}
            }
    }

    fun getFlashCountDownView(): CountdownTextView2? {
        return countDownView
    }
    fun setFlashSaleText(text: String?) {
        // Both null and "" fall back to the string resource, so the badge never shows empty text
        // once inflated.
        if (!TextUtils.isEmpty(text)) {
            flashSaleTextView?.text = text
        } else {
            flashSaleTextView?.text = ViewUtils5.getResources(context).getString(R.string.kif)
        }
    }
}
