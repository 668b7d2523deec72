/*
 * Inflates a popup card layout into this FrameLayout and fills it from a PoiGeneralCard. bind
 * picks the container background from the isDark flag and the system dark mode. It then fills the
 * title and a status line that combines the rating and the category. It sizes the marker and
 * chooses between the laurel label and the review label by pin type, shows or hides the product
 * indicator, and finally requests layout. loadImage chooses an image URL and loads it into the
 * avatar at the avatar's measured size, so it should run after measurement, since measured sizes
 * are zero before that. The companion helpers decide whether a rating is shown (bind) and which
 * marker size applies (loadImage).
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import com.ss.android.ugc.tiktok.lite.R

/**
 * The layout is inflated in init, so every findViewById in bind and loadImage relies on the ids in
 * that layout.
 */
class PoiBackgroundMapPopupViewV2(context: Context) : FrameLayout(context, null) {

    /**
     * Can be null if the layout lacks this id, which is why bind uses safe calls on it.
     */
    val container: ViewGroup?
    val starIcon: TuxIconDrawable = IconDrawableBuilder().apply {
        this.iconRes = R.raw.icon_star_fill
        this.width = DimensionUtils2.px(DpConverter2.dp(12))
        this.height = DimensionUtils2.px(DpConverter2.dp(12))
        this.colorAttr = R.attr.n_
    }.build(context)

    init {
        ViewUtils5.inflate(R.layout.e92, ViewUtils5.layoutInflater(context), this)
        container = findViewById<ViewGroup>(R.id.clz)
        // Turning off clipping lets child content draw outside this view's bounds.
        setClipChildren(false)
        setClipToPadding(false)
    }

    suspend fun loadImage(card: PoiGeneralCard) {
        val avatar = findViewById<SmartImageView>(R.id.nfm)
        val cropHeadImg = card.poiCropHeadImg
        // Prefers the cropped head image, then the cover image. With neither, an empty string is
        // passed to the loader.
        val imageUrl = if (StringParser.isNotEmpty(cropHeadImg) && cropHeadImg != null) {
            cropHeadImg
        } else {
            val coverImg = card.coverImg
            if (StringParser.isNotEmpty(coverImg)) coverImg else null
        }
        val bitmap = MarkerBitmapHelper.loadBitmap(
            context,
            imageUrl ?: "",
            avatar.measuredWidth,
            avatar.measuredHeight,
            if (markerSizeFor(card) == FallbackMarker.FALLBACK_MARKER_20_PX) DpConverter2.dp(10) else DpConverter2.dp(12),
            "poi_detail",
            false
        ) as Drawable
        avatar.setImageDrawable(bitmap)
    }

    fun bind(info: PoiGeneralCard, isDark: Boolean, isFallbackMap: Boolean) {
        if (isFallbackMap) {
            // The two conditions amount to "isDark differs from the system dark mode". For
            // example, system dark with isDark false selects d04, and matching modes select d05.
            if ((isDarkMode(context) && !isDark) || (!isDarkMode(context) && isDark)) {
                container?.background = context.getDrawable(R.drawable.d04)
            } else {
                container?.background = context.getDrawable(R.drawable.d05)
            }
        } else {
            // This 14 dp value serves as both the stroke width and the left padding of the inset
            // shape.
            val lin = DimensionUtils2.px(DpConverter2.dp(14)).toFloat()
            if ((isDarkMode(context) && !isDark) || (!isDarkMode(context) && isDark)) {
                container?.background = insetDrawable(
                    GradientDrawableBuilder().apply {
                        // When the modes differ, the color is resolved through a context themed
                        // with style x2 rather than the current theme.
                        this.defaultColor = ThemeAttrResolver2.resolve(R.attr.z0, ContextThemeWrapper(context, R.style.x2))
                        this.strokeWidth = lin
                    }.build(context),
                    ShapeBuilder().apply {
                        this.topRightRadius = DimensionUtils2.px(DpConverter2.dp(3))
                        this.bottomLeftRadius = DimensionUtils2.px(DpConverter2.dp(12))
                        this.paddingLeft = lin
                        this.themeAttr = R.attr.o_
                    }.buildStyle(context)
                )
            } else {
                container?.background = insetDrawable(
                    GradientDrawableBuilder().apply {
                        this.defaultColorAttr = R.attr.z0
                        this.strokeWidth = lin
                    }.build(context),
                    ShapeBuilder().apply {
                        this.topRightRadius = DimensionUtils2.px(DpConverter2.dp(3))
                        this.bottomLeftRadius = DimensionUtils2.px(DpConverter2.dp(12))
                        this.paddingLeft = lin
                        this.themeAttr = R.attr.o_
                    }.buildStyle(context)
                )
            }
            // Padding is cleared only for the built background; the fallback drawables keep the
            // container's padding.
            container?.setPaddingRelative(0, 0, 0, 0)
        }
        val titleTextView = findViewById<TextView>(R.id.nfr)
        val statusTextView = findViewById<TuxTextView>(R.id.nfp)
        val reviewTextView = findViewById<TuxTextView>(R.id.nfq)
        val markerImageView = findViewById<View>(R.id.nfm)
        val laurelView = findViewById<LaurelView>(R.id.dcz)
        titleTextView.text = info.poiName
        // If this color cannot be resolved, bind stops here, leaving the status, pin and product
        // views as they were from any earlier bind and skipping requestLayout.
        val color = MarkerBitmapHelper.resolveColor(context, R.attr.a0r, isDark) ?: return
        titleTextView.setTextColor(color)
        val cl = SpannableStringBuilder()
        if (hasRating(info)) {
            // In RTL locales the star goes on the right side so it still precedes the score in
            // reading order.
            if (LayoutDirectionUtils.isLocaleRtl()) {
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, starIcon, null)
            } else {
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(starIcon, null, null, null)
            }
            statusTextView.compoundDrawablePadding = DimensionUtils2.px(DpConverter2.dp(2))
            // The font and color spans cover only the score text, not the category appended later.
            val length = cl.append(info.reviewScore).length
            val fontAttrSpan = FontAttrSpan(72, false)
            // Failures from setSpan are swallowed, so the score still appears without that
            // styling.
            try {
                cl.setSpan(fontAttrSpan, 0, length, 17)
            } catch (th: Throwable) {
            }
            val integer2 = MarkerBitmapHelper.resolveColor(context, R.attr.a0r, isDark)
            if (integer2 != null) {
                val foregroundColorSpan = ForegroundColorSpan(integer2)
                try {
                    cl.setSpan(foregroundColorSpan, 0, length, 17)
                } catch (th2: Throwable) {
                }
            }
        }
        // The separator is added only when both parts exist. For example, score "4.5" and category
        // "Cafe" give "4.5 · Cafe", while a card with no rating gives just "Cafe".
        if (StringParser.isNotEmpty(info.categoryForMarker)) {
            if (hasRating(info)) {
                cl.append(" · ")
            }
            cl.append(info.categoryForMarker)
        }
        if (CharSequenceUtils.isNotEmpty(cl)) {
            ViewUtils5.setVisibility(statusTextView, 0)
            statusTextView.setText(cl)
            // A null secondary color ends bind here, after the text is set but before the pin and
            // product views are updated.
            val integer3 = MarkerBitmapHelper.resolveColor(context, R.attr.a0t, isDark) ?: return
            statusTextView.setTextColor(integer3)
        } else {
            ViewUtils5.setVisibility(statusTextView, 8)
        }
        // A null pinInfo or pinType falls through to the else branch.
        when (val pinType = info.poiMapPinInfo?.pinType) {
            // Chart pins get a 56 dp marker and the laurel label in place of the review text.
            PinType.CHART -> {
                ColorParser3.setWidth(markerImageView, DimensionUtils2.px(DpConverter2.dp(56)))
                ColorParser3.setHeight(DimensionUtils2.px(DpConverter2.dp(56)), markerImageView)
                ViewUtils5.updateVisibility(laurelView, 0)
                ViewUtils5.setVisibility(reviewTextView, 8)
                val labelBackgroundColor = MarkerBitmapHelper.resolveColor(context, R.attr.n5, isDark)
                val labelTextColor = MarkerBitmapHelper.resolveColor(context, R.attr.n6, isDark)
                val displayText = info.poiMapPinInfo?.displayText
                val labelBackground = GradientDrawableBuilder().apply {
                    this.defaultColor = labelBackgroundColor
                    this.strokeWidth = DpConverter2.dp(4)
                }
                LaurelView.bindLabel(
                    laurelView, displayText, 82, labelBackground, false, null, null, null,
                    labelTextColor, labelTextColor, labelTextColor, DimensionUtils2.px(DpConverter2.dp(120)), 457
                )
            }
            PinType.TRUST, PinType.FAVORITE, PinType.HIGHLIGHT -> {
                ColorParser3.setWidth(markerImageView, DimensionUtils2.px(DpConverter2.dp(56)))
                ColorParser3.setHeight(DimensionUtils2.px(DpConverter2.dp(56)), markerImageView)
                ViewUtils5.updateVisibility(laurelView, 8)
                ViewUtils5.setVisibility(reviewTextView, 0)
                val displayText = info.poiMapPinInfo?.displayText
                // TRUST and HIGHLIGHT each have their own color attribute; FAVORITE uses a12.
                val textColor = MarkerBitmapHelper.resolveColor(
                    context,
                    when (pinType) {
                        PinType.TRUST -> R.attr.a16
                        PinType.HIGHLIGHT -> R.attr.a0t
                        else -> R.attr.a12
                    },
                    isDark
                )
                // The text is set before the color check, so a null color leaves the text showing
                // but skips the product indicator and requestLayout.
                reviewTextView.text = displayText
                if (textColor == null) {
                    return
                }
                reviewTextView.setTextColor(textColor)
            }
            else -> {
                // All other pin types, including NONE and null, hide both labels and use the
                // smaller 40 dp marker.
                ViewUtils5.updateVisibility(laurelView, 8)
                ViewUtils5.setVisibility(reviewTextView, 8)
                ColorParser3.setWidth(markerImageView, DimensionUtils2.px(DpConverter2.dp(40)))
                ColorParser3.setHeight(DimensionUtils2.px(DpConverter2.dp(40)), markerImageView)
            }
        }
        val view2 = findViewById<View>(R.id.t_7)
        // A null flag is treated like false.
        if (info.isPoiHasProduct == true) {
            ViewUtils5.setVisibilityOf(0, view2)
        } else {
            ViewUtils5.setVisibilityOf(8, view2)
        }
        // Runs last because bind changes sizes and visibility above.
        ColorParser3.requestLayout(this)
    }

    companion object {
        @JvmStatic
        fun hasRating(info: PoiGeneralCard): Boolean = ((info.noRating != true) && (
                StringParser.isNotEmpty(info.reviewScore) && (info.reviewScore != "0") && (info.reviewScore != "0.0")))

        @JvmStatic
        fun markerSizeFor(card: PoiGeneralCard): FallbackMarker {
            val pinInfo = card.poiMapPinInfo
            if (pinInfo != null && pinInfo.pinType != null && card.poiMapPinInfo?.pinType != PinType.NONE) {
                return FallbackMarker.FALLBACK_MARKER_28_PX
            }
            return FallbackMarker.FALLBACK_MARKER_20_PX
        }
    }
}
