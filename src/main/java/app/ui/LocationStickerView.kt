/*
 * Location sticker drawn as a one-line text view with a location icon as a compound drawable.
 * bindStruct copies the place name and size from the model, then posts a pass that reapplies the
 * stored style and, in CREATE state, may animate the size. setStyle picks one of three looks; each
 * runs applyLayout to size the padding and place the icon, then sets the text color and
 * background. In CREATE state applyLayout writes the text size back through resizeCallback.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel
import com.ss.android.ugc.tiktok.lite.R

internal class LocationStickerView(context: Context, attrs: AttributeSet?) :
    TuxTextView(context, attrs, 4, 0), StickerRenderer<LocationStickerModel> {

    /**
     * Last style given to setStyle; applyStyle replays it, and while it is null nothing is
     * applied.
     */
    private var style: LayoutRef? = null

    private var useCapsuleStyle = false

    override fun getView(): View = this

    var resizeCallback: ObservableState3<LocationStickerModel>? = null

    private var typefaceProvider: ((String) -> Typeface?)? = null

    /**
     * CREATE enables the size animation and the text-size write-back; bindStruct resets it to
     * CONSUME.
     */
    var state: InteractionState? = null

    /**
     * Built on first use, so the icon exists only once a style or layout pass needs it.
     */
    private val startIconDrawable: TuxIconDrawable by lazy { getStartIconDrawable(context) }

    init {
        setPadding(
            12.dp().toPx(),
            8.dp().toPx(),
            12.dp().toPx(),
            8.dp().toPx()
        )
        maxLines = 1
        setTuxFont(13)
        gravity = Gravity.START or Gravity.CENTER
        ellipsize = TextUtils.TruncateAt.END
        // Keeps the sticker narrower than the screen by two button dimensions; longer names end in
        // an ellipsis.
        maxWidth =
            screenWidth(context) - ButtonDimenTokens.getDimenToken491() - ButtonDimenTokens.getDimenToken496()
    }

    /**
     * Lets every draw proceed; it is removed in the posted bind pass and on detach.
     */
    private val layoutListener = ViewTreeObserver.OnPreDrawListener {
        true
    }

    override fun bindStruct(struct: InteractStickerStruct, model: StickerModel) {
        // Set before the post, so a caller that switches state to CREATE right after binding still
        // gets the CREATE branch when the runnable runs.
        state = InteractionState.CONSUME
        (model as? LocationStickerModel)?.let {
            text = it.poiData?.name ?: ""
            useCapsuleStyle = it.useCapsuleStyle
            setTuxTextSize(it.textSize.pxToDp(context))
            // Deferred so the new text and size are in place, and the view may have a width,
            // before applyLayout measures.
            HandlerHook.viewPost(
                this,
                Runnable {
                    applyStyle()
                    if (state == InteractionState.CREATE) {
                        checkState(it)
                    }
                    viewTreeObserver.removeOnPreDrawListener(layoutListener)
                }
            )
        }
    }

    /**
     * Only the Ask status animates: the size resets to 14, then grows to 16 over 500 ms if a place
     * is present.
     */
    private fun checkState(model: LocationStickerModel) {
        if (model.locationStatus == LocationStickStateModel.LocationStatus.Ask) {
            setTuxTextSize(14f)
            model.poiData?.let {
                val animator = ValueAnimator.ofFloat(14F, 16F).setDuration(500L)
                animator.addUpdateListener {
                    val animatedValue = it.animatedValue as Float
                    setTuxTextSize(animatedValue)
                }
                animator.start()
            }
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Applies the "Neon" typeface at once; a null provider sets the typeface to null.
     */
    fun setTypefaceProvider(typefaceProvider: ((String) -> Typeface?)?) {
        this.typefaceProvider = typefaceProvider
        typeface = typefaceProvider?.invoke("Neon")
    }

    fun applyLayout(iconColor: Int?) {
        val min = 22F
        val max = 30F
        // Maps the current px text size into 0..1 between 22dp and 30dp; for example 26dp text
        // gives (26-22)/8 = 0.5, so vertical padding is 3dp plus 2.5dp, truncated to whole px.
        var percent = (this.textSize - min.dp().toPx()) / (max - min).dp().toPx()
        if (percent > 1) {
            percent = 1F
        } else if (percent < 0) {
            percent = 0F
        }
        setPadding(
            8.dp().toPx(),
            3.dp().toPx() + (5.dp().toPx() * percent).toInt(),
            10.dp().toPx(),
            3.dp().toPx() + (5.dp().toPx() * percent).toInt()
        )
        // setStyle replaces this background right after each call to applyLayout.
        background = GradientDrawableBuilder().apply {
            cornerRadius = 2.dp()
            colorAttr = R.attr.zd
        }.build(context)
        iconColor?.let {
            startIconDrawable.setTintColor(it)
        }

        val textWidth = paint.measureText(text.toString())
        val textViewWidth = width
        // Free horizontal space left beside the text inside the padding, despite the name.
        val verticalSpace = textViewWidth - textWidth - paddingLeft - paddingRight
        // Assigned only on change, since setting it makes TextView request layout again.
        if (compoundDrawablePadding != iconSpacing) {
            compoundDrawablePadding = iconSpacing
        }

        // Offsets the icon by half of the space left after the icon and its gap; e.g. width 300,
        // text 200, padding 30, spacing 4, icon 24 gives (70-28)/2 = 21 px.
        run {
            var totalSpace = verticalSpace
            totalSpace -= iconSpacing
            totalSpace -= iconWidth
            if (totalSpace < 0) {
                totalSpace = 0F
            }
            // Negative space is clamped to zero above, so a crowded view keeps the icon at its
            // normal spot.
            val i = totalSpace / 2
            val startLocalDrawable: Drawable?
            val endLocalDrawable: Drawable?
            val offsetStart = i.toInt()

            // In RTL the icon moves to the end slot and the offset is negated, so in both
            // directions it shifts toward the text.
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                startLocalDrawable = null
                endLocalDrawable = startIconDrawable
            } else {
                startLocalDrawable = startIconDrawable
                endLocalDrawable = null
            }
            tryBounds(startLocalDrawable, offsetStart)
            tryBounds(endLocalDrawable, -offsetStart)
            setCompoundDrawables(startLocalDrawable, null, endLocalDrawable, null)
        }

        // Stores the rendered px size in a copy of the model so the resized sticker keeps it.
        if (state == InteractionState.CREATE) {
            val textSize = this.textSize
            resizeCallback?.update({
                copy(textSize = textSize)
            }, true)
        }
        requestLayout()
    }

    private fun tryBounds(drawable: Drawable?, offsetStart: Int) {
        drawable?.setBounds(
            offsetStart,
            0,
            offsetStart + iconWidth,
            iconHeight
        )
    }

    /**
     * Each branch sets the text paint's transfer mode, the icon flag, the icon tint through
     * applyLayout, the text color and the background; a null or unknown style changes nothing but
     * the stored field.
     */
    @Synchronized
    fun setStyle(lessStyle: LayoutRef?) {
        when (lessStyle) {
            LayoutRef.TRANSLUCENT -> {
                paint.xfermode = null
                startIconDrawable.flag = false
                startIconDrawable.invalidateSelf()
                applyLayout(resolveColor(R.attr.e5, context))
                resolveColor(R.attr.e5, context)?.let { setTextColor(it) }
                background = GradientDrawableBuilder().apply {
                    // Capsule style uses a 200dp radius, otherwise capsuleRadius.
                    cornerRadius = if (useCapsuleStyle) 200.dp() else capsuleRadius.toFloat()
                    strokeColorRes = R.attr.dy
                    colorAttr = R.attr.dy
                }.build(context)
            }

            LayoutRef.HOLLOW -> {
                // XOR on the text paint together with the icon flag gives the hollow look.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
                startIconDrawable.flag = true
                startIconDrawable.invalidateSelf()
                applyLayout(resolveColor(R.attr.e5, context))
                resolveColor(R.attr.e5, context)?.let { setTextColor(it) }
                background = GradientDrawableBuilder().apply {
                    cornerRadius = if (useCapsuleStyle) 200.dp() else capsuleRadius.toFloat()
                    strokeColorRes = R.attr.e5
                    colorAttr = R.attr.e5
                }.build(context)
            }

            // Unlike the other two, this branch tints the icon and the text from different
            // attributes.
            LayoutRef.DEFAULT -> {
                paint.xfermode = null
                startIconDrawable.flag = false
                startIconDrawable.invalidateSelf()
                applyLayout(resolveColor(R.attr.zs, context))
                resolveColor(R.attr.nt, context)?.let { setTextColor(it) }
                background = GradientDrawableBuilder().apply {
                    cornerRadius = if (useCapsuleStyle) 200.dp() else capsuleRadius.toFloat()
                    strokeColorRes = R.attr.e5
                    colorAttr = R.attr.e5
                }.build(context)
            }

            else -> {
            }
        }
        // Saved after applying, so the next applyStyle replays exactly this choice.
        style = lessStyle
        invalidate()
    }

    private fun applyStyle() {
        setStyle(style)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnPreDrawListener(layoutListener)

    }

    override fun destroy() {

    }

    companion object {
        /**
         * Icon size and gap used both for the drawable itself and for the bounds math in
         * applyLayout and tryBounds.
         */
        private val iconWidth = 24.dp().toPx()
        private val iconHeight = 24.dp().toPx()
        private val iconSpacing = 4.dp().toPx()
        private val capsuleRadius = 8.dp().toPx()

        private fun getStartIconDrawable(context: Context): TuxIconDrawable {
            return TuxIconDrawable(
                context,
                R.raw.icon_a2_location_outlined_regular,
                TuxIconDrawable.TYPE_ICON,
                (0 .. 200)
                    .interpolate(1F, 2F, interpolator = AccelerateInterpolator())
            ).apply {
                setTextColor(getColorStateList(context))
                // Matches the 24dp bounds tryBounds sets, so the drawable is not stretched.
                setSize(iconWidth, iconHeight)
            }
        }
    }
}
