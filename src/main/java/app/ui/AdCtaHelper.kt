/*
 * Works out the text, text color, background color and chevron icon of an ad call-to-action label
 * from an Aweme's raw ad data. Colors from a per-photo carousel entry, chosen by the photo index
 * that the ad photo-mode service reports, take precedence over the checkout model's button style.
 * That style is the prime variant when isEmptyList reports the product list empty, and the normal
 * variant otherwise. Color strings that fail to parse become null, so callers fall back to a
 * default. bindCtaView chains these steps to fill a text view and an icon view.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CarouselColorImage
import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonCheckoutAdModel
import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonCtaButtonStyle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R

object AdCtaHelper {
    fun resolveCtaBackgroundColor(defaultColor: Int, aweme: Aweme?): Int {
        val carouselId = findCarouselColorImage(aweme)?.ctaBackGroundColor

        // A carousel color, when present, wins even if it fails to parse. In that case the default
        // color is returned, not the style's background color.
        val bgHex = carouselId ?: resolveCtaStyle(aweme?.awemeRawAd?.amazonCheckoutData)?.backgroundColor
        // Any exception from Color.parseColor is reported and turned into null, so the caller's
        // defaultColor is used.
        return parseColorOrNull(bgHex) ?: defaultColor
    }

    fun resolveCtaStyle(model: AmazonCheckoutAdModel?): AmazonCtaButtonStyle? {
        val buttonStyleModel = model?.ctaButtonStyle
        val products = model?.amazonProductDetails

        return if (isEmptyList(products)) buttonStyleModel?.prime
        else buttonStyleModel?.normal
    }

    fun createCtaIcon(
        iconColor: Int,
        context: Context,
        iconTintRes: Int?,
    ): TuxIconDrawable {
        // The same value goes through toPx and toDimen for both width and height, so the icon is
        // square.
        val iconSize = 10

        return IconDrawableBuilder().apply {
            width = toDimen(toPx(iconSize))
            height = toDimen(toPx(iconSize))
            // The tint is set only when a resource is given; otherwise the builder's own default
            // is kept.
            if (iconTintRes != null) tint = iconTintRes
            color = iconColor
        }.build(context)
    }

    fun findCarouselColorImage(aweme: Aweme?): CarouselColorImage? {
        // Without the photo-mode service there is no current photo index, so no carousel entry
        // applies.
        val adService = pluggableSpi(IAdPhotoModeService::class.java) ?: return null
        val photoIndex = adService.currentPhotoIndex()
        // The index comes from the photo currently shown, so the chosen colors follow the visible
        // carousel photo.
        return aweme?.awemeRawAd?.carouselColorInfo?.images?.getSafely(photoIndex)
    }

    fun parseColorOrNull(colorString: String?): Int? = try {
        Color.parseColor(colorString)
    } catch (e: Exception) {
        ErrorReporter22.report(e)
        null
    }

    fun bindCtaView(context: Context, aweme: Aweme?, view: TuxTextView?, iconView: ImageView?) {
        // With no checkout style the method returns early and leaves both views untouched.
        val ctaStyle = resolveCtaStyle(aweme?.awemeRawAd?.amazonCheckoutData) ?: return
        val ctaStyleEvent = ctaStyle.run {
            ButtonAdBottomLabelStyleEvent(
                null, text = text, textColor = textColor, bgColor = backgroundColor,
                iconTintRes = R.raw.icon_chevron_right_offset_fill_ltr
            )
        }
        val resolvedCtaStyleEvent = applyCarouselColors(aweme, ctaStyleEvent) ?: return
        view?.text = resolvedCtaStyleEvent.text
        // If the resolved text color does not parse, the text is still set, but the text color and
        // icon keep their previous state.
        parseColorOrNull(resolvedCtaStyleEvent.textColor)?.let {
            view?.setTextColor(it)
            // The icon is drawn in the same color as the text, and the background is cleared so
            // that only this drawable shows.
            val drawable = createCtaIcon(it, context, resolvedCtaStyleEvent.iconTintRes)
            iconView?.background = null
            iconView?.setImageDrawable(drawable)
        }
    }

    fun applyCarouselColors(aweme: Aweme?, styleEvent: ButtonAdBottomLabelStyleEvent?): ButtonAdBottomLabelStyleEvent? {
        val images = aweme?.awemeRawAd?.carouselColorInfo?.images
        // Ads without carousel images keep the style exactly as passed in.
        if (images.isNullOrEmpty()) return styleEvent
        val carouselColorImage = findCarouselColorImage(aweme)
        if (styleEvent != null && carouselColorImage != null)
            // Both colors are replaced with the carousel entry's values, not only the ones the
            // style lacks.
            return styleEvent.copy(
                bgColor = carouselColorImage.ctaBackGroundColor,
                textColor = carouselColorImage.ctaTextColor,
            )
        return styleEvent
    }
}
