/*
 * Builds a vertical image cover from three plain views: a transparent spacer, a gradient band and
 * a palette area, created lazily and stacked in init. setPaletteImageUrl starts an async image
 * load whose ViewBitmapCallback is bound to this cover, then sizes the three areas. The tuning
 * fields feed the color extraction in updatePaletteView.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import java.util.Collections

/**
 * Cover made of a transparent area, a gradient area and a palette area, colored from a loaded image.
 */
class NimblePaletteCover(context: Context) : LinearLayout(context, null, 0) {

    /**
     * These tuning values, lightnessAddition through mergingTolerance, are passed to the color
     * extractor in updatePaletteView.
     */
    var lightnessAddition: Float = 0f
    var lightnessFrom: Float = 0f
    var lightnessTo: Float = 1f
    var strategyThreshold: Float = 0f
    var chromaFrom: Float = 0f
    var chromaTo: Float = 0.4f
    var mergingTolerance: Float = 4f
    /**
     * The two heights are read only inside setPaletteImageUrl, so set them before calling it;
     * gradientHeight is also where the gradient ends.
     */
    var gradientHeight: Int = 0
    var transparentHeight: Int = 0
    /**
     * When null, setPaletteImageUrl leaves the background unchanged.
     */
    var placeholder: Int? = null

    private val transparentView : View by lazy {
        View(context)
    }

    val gradientView: View
        get() = gradientLazy.value

    private val gradientLazy: Lazy<View> = lazy {
        createDivider()
    }

    val paletteView: View
        get() = paletteLazy.value

    private val paletteLazy: Lazy<View> = lazy {
        createDivider()
    }

    /**
     * The order of the addView calls sets the top-to-bottom stacking.
     */
    init {
        orientation = VERTICAL
        addView(transparentView)
        addView(gradientView)
        addView(paletteView)
    }

    fun createDivider(): View {
        val view = View(context)
        view.applyLayoutParams(
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
        return view
    }

    fun setPaletteImageUrl(url: String) {
        val request =
            ImageLoader.load(ImageUrlList(Collections.singletonList(url)))
        request.apply {
            setBizTag("Nimble_Image")
            preloadAsyncWithListener(ViewBitmapCallback(
                this@NimblePaletteCover,
            ))
        }
        transparentView.run {
            layoutParams.apply {
                height = transparentHeight
            }
            applyLayoutParams(layoutParams)
        }
        gradientView.run {
            layoutParams.apply {
                height = gradientHeight
            }
            applyLayoutParams(layoutParams)
        }
        paletteView.run {
            // With a WRAP_CONTENT height, weight 1 lets the palette area take whatever height is
            // left below the spacer and band.
            val params = (layoutParams as? LinearLayout.LayoutParams)?.apply {
                this.weight = 1f
            }
            applyLayoutParams(params)
        }
        placeholder?.let {
            setBackgroundColor(it)
        }
    }

}
