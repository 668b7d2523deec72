package app.ui

import app.listener.SlideInAnimatorListener

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.UrlStruct
import com.ss.android.ugc.aweme.ecommerce.search.label.bean.EComImage
import com.ss.android.ugc.aweme.ecommerce.search.label.bean.PromotionLabel
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.tiktok.lite.R

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.concurrent.CancellationException

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS266S0000000_29
import kotlin.math.pow

object FeedCardStyler {

    // ---- 颜色解析 ----

    fun parseColorSafe(str: String?): Int? {
        if (str == null || str.isBlank()) return null
        return try {
            Color.parseColor(str)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter19.report(e)
            null
        }
    }

    fun extractHexColor(str: String): String? {
        return Regex("#[0-9A-Fa-f]{8}").find(str)?.value
            ?: Regex("#[0-9A-Fa-f]{6}").find(str)?.value
    }

    fun resolveColor(context: Context?, cardHandlerRes: Int?, value: String?, darkValue: String?): Int? {
        parseColorSafe(value)?.let { return it }
        if (darkValue != null && !darkValue.isBlank()) parseColorSafe(darkValue)?.let { return it }
        if (context != null && cardHandlerRes != null) {
            ThemeAttrResolver2.getColor(cardHandlerRes, context)?.let { return it }
        }
        return null
    }

    // Moves the last two hex digits of an 8-digit color to the front.
    fun normalizeHexColor(color: String): String {
        if (color.length != 8 && color.length != 9) {
            if (color.length == 6) return "#$color"
            return color
        }
        val withoutHash = if (color.startsWith("#")) color.drop(1) else color
        val alpha = withoutHash.takeLast(2)
        val rgb = withoutHash.dropLast(2)
        return "#$alpha$rgb"
    }

    // ---- 图片加载 ----

    fun loadCardImage(imageView: SmartImageView, url: String?, scene: ImageScene, topMargin: Int, placeholderRes: ImageRequestListener3, size: Float) {
        val safeUrl = url ?: ""
        reportScene(safeUrl, scene, null, null, false, false, null, null)
        val request = EcImageLoader.request(ImageUrlModel2(mutableListOf(safeUrl)))
        request.processor = CircleOptions2(ImageRequestBuilder3().also {
            it.ratio = dp(topMargin)
            it.width = dp(size)
            it.size = 0x19000000
        })
        request.placeholderDrawable = layerDrawables(IconDrawableBuilder().also {
            it.iconRes = R.raw.icon_bag_fill
            it.tintColor = parseColorSafe("#E0E0E0")
            it.height = toPx(dp(36))
            it.width = toPx(dp(36))
        }.build(imageView.context),
            GradientDrawableBuilder().also {
                it.width = toPx(dp(100))
                it.height = toPx(dp(100))
                it.defaultColor = parseColorSafe("#F6F6F6")
                it.cornerRadius = dp(topMargin)
            }.build(imageView.context)
        )
        request.failureDrawable = request.placeholderDrawable
        request.requestListener = ScaleType2.CENTER_CROP
        request.priority = ImagePriority.HIGH
        request.setTag("ec_search_feed_card")
        request.target = imageView
        request.loadSafelyWithCallback(placeholderRes)
    }

    fun loadBackgroundImage(view: ViewGroup, imageUrl: ImageUrlModel?) {
        if (imageUrl == null) return
        val request = EcImageLoader.request(imageUrl)
        request.requestListener = ScaleType2.CENTER_CROP
        request.bitmapConfig = Bitmap.Config.ARGB_8888
        request.priority = ImagePriority.HIGH
        request.setTag("ec_search_feed_card")
        request.prefetchWithListener(BackgroundImageListener(view, false))
    }

    fun loadSizedImage(context: Context, urlStruct: UrlStruct, itemWidth: Int, configProvider: Function1<String, CharSequence>?) {
        val zeroPx = toPx(dp(0))
        val fourDpPx = toPx(dp(4))
        val w = urlStruct.width ?: return
        val h = urlStruct.height ?: return
        val scaledWidth = (w.toFloat() / h.toFloat() * itemWidth).toInt()
        val request = EcImageLoader.request(ImageUrlModel2(urlStruct.urlList))
        request.context = context
        request.prefetchWithListener(
            BitmapLoadListener(scaledWidth, itemWidth, zeroPx, fourDpPx, context, configProvider)
        )
    }

    // ---- 验证 ----

    fun hasEnoughContrast(colors: FloatArray): Boolean {
        val s = colors.getOrNull(1) ?: return false
        val b = colors.getOrNull(2) ?: return false
        return !(s < 0.45 && b >= 0.6 + 0.1 * (s / 0.45).pow(2))
    }

    fun shouldShowOriginPrice(entity: EcSearchProductInfo, extra: FeedEcCardConfig?): Boolean {
        val type = if (extra != null) resolveLayoutType(extra) else null
        return type != CardLayoutType.FOUR_GRIDS &&
            entity.formatOriginPriceNumber != null &&
            !equalsOrBothEmpty(entity.formatPriceNumber, entity.formatOriginPriceNumber)
    }

    // ---- 视图操作 ----

    fun findViewSafely(id: Int, root: View): View? =
        try { root.findViewById<View>(id) } catch (e: Throwable) { null }

    fun setMarginsSafe(view: ViewGroup, leftMargin: Int?, topMargin: Int?, rightMargin: Int?, bottomMargin: Int?) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            if (leftMargin != null) marginStart = leftMargin
            if (topMargin != null) this.topMargin = topMargin
            if (rightMargin != null) marginEnd = rightMargin
            if (bottomMargin != null) this.bottomMargin = bottomMargin
            refreshLayout(this, view)
        }
    }

    fun applyTextColor(view: TuxTextView, value: String?, darkValue: String? = null) {
        resolveColor(view.context, null, value, darkValue)?.let { view.setTextColor(it) }
    }

    fun applyIconTint(view: TuxIconView, lightValue: String?, darkValue: String?) {
        resolveColor(view.context, null, lightValue, darkValue)?.let { view.setTintColor(it) }
    }

    fun applyButtonBackground(button: FeedCardButton, value: String?, darkValue: String?, gradientType: Int) {
        try {
            val color = resolveColor(button.context, null, value, darkValue) ?: return
            val drawable: Drawable = if (gradientType > 0) {
                val gd = GradientDrawable()
                gd.setShape(0)
                gd.setCornerRadius(dp(gradientType))
                gd.setColor(color)
                gd
            } else ColorDrawable(color)

            val sld = StateListDrawable()
            sld.addState(intArrayOf(), drawable)
            button.setBackground(sld)
            setPressedForeground(button, dp(gradientType))
        } catch (ignored: Throwable) {}
    }

    fun applyGradientBackground(
        view: ViewGroup,
        start: String?,
        center: String? = null,
        end: String?,
        fallbackRes: Int? = null,
        cornerRadius: Int = 0
    ) {
        try {
            if (end != null && end != start) {
                val startC = parseColorSafe(start)
                val endC = parseColorSafe(end)
                if (startC != null && endC != null) {
                    val colors = mutableListOf(startC, endC)
                    parseColorSafe(center)?.let { colors.add(1, it) }
                    val bg = GradientDrawable()
                    bg.setShape(0)
                    bg.setCornerRadius(dp(cornerRadius))
                    bg.setGradientType(0)
                    bg.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                    bg.setColors(colors.toIntArray())
                    view.setBackground(bg)
                    return
                }
            }

            val color = resolveColor(view.context, fallbackRes, start, null) ?: return
            val bg: Drawable = if (cornerRadius > 0) {
                val gd = GradientDrawable()
                gd.setShape(0)
                gd.setCornerRadius(dp(cornerRadius))
                gd.setColor(color)
                gd
            } else ColorDrawable(color)

            view.setBackground(bg)
        } catch (t: Throwable) {}
    }

    // ---- 动画 ----

    fun animatePriceRange(
        priceText: TuxTextView,
        minPrice: String,
        maxPrice: String,
        fallbackMin: String,
        duration: String,
        cardHandlerRes: Function1<String, CharSequence>
    ) {
        if (minPrice == maxPrice) {
            priceText.setText(cardHandlerRes.invoke(maxPrice))
            return
        }

        val isCurrency = BooleanHolder()
        var parsedMin: String
        var parsedMax: String

        if (!fallbackMin.isBlank()) {
            if (minPrice.contains(fallbackMin, ignoreCase = false)) {
                parsedMin = minPrice.replace(fallbackMin, "", ignoreCase = false)
                isCurrency.element = true
            } else {
                parsedMin = minPrice
            }
            if (maxPrice.contains(fallbackMin, ignoreCase = false)) {
                parsedMax = maxPrice.replace(fallbackMin, "", ignoreCase = false)
                isCurrency.element = true
            } else {
                parsedMax = maxPrice
            }
        } else {
            parsedMin = minPrice
            parsedMax = maxPrice
        }

        var decimalPlaces = 0

        if (!duration.isBlank()) {
            if (parsedMin.contains(duration, ignoreCase = false)) {
                parsedMin = parsedMin.replace(duration, ".", ignoreCase = false)
                decimalPlaces = getSecondSegmentLength(parsedMin)
                if (decimalPlaces < 0) decimalPlaces = 0
            }
            if (parsedMax.contains(duration, ignoreCase = false)) {
                parsedMax = parsedMax.replace(duration, ".", ignoreCase = false)
                val len = getSecondSegmentLength(parsedMax)
                if (len >= decimalPlaces) decimalPlaces = len
            }
        }

        val minVal = FloatParser.parseOrNull(parsedMin)
        val maxVal = FloatParser.parseOrNull(parsedMax)

        if (minVal == null || maxVal == null || minVal <= maxVal) {
            priceText.setText(cardHandlerRes.invoke(maxPrice))
            return
        }

        priceText.setText(cardHandlerRes.invoke(minPrice))
        try {
            var pattern = if (isCurrency.element) "#,###" else "#"
            if (decimalPlaces > 0) pattern += ".${"0".repeat(decimalPlaces)}"

            val formatter = DecimalFormat(pattern, DecimalFormatSymbols.getInstance())
            val animator = ValueAnimator.ofFloat(minVal, maxVal)
            animator.addUpdateListener(
                NumberAnimatorUpdateListener(formatter, isCurrency, fallbackMin, priceText, cardHandlerRes)
            )
            animator.addListener(PriceAnimatorListener(priceText, maxPrice, cardHandlerRes))
            animator.interpolator = LinearInterpolator()
            animator.startDelay = 500L
            animator.duration = 800L
            animator.start()
        } catch (t: Throwable) {
            priceText.setText(cardHandlerRes.invoke(maxPrice))
        }
    }

    fun animateSlideIn(context: View, view: View) {
        try {
            val goLeft = !isRtl(context.context)
            val distance = dp(if (goLeft) 128 else -128)
            val animator = ObjectAnimator.ofFloat(view, "translationX", 0.0f, distance)
            animator.addListener(SlideInAnimatorListener(view, 4))
            animator.interpolator = LinearInterpolator()
            animator.startDelay = 500L
            animator.duration = 800L
            startAnimator(animator)
        } catch (t: Throwable) {}
    }

    // ---- 标签构建 ----

    fun buildLabelModel(
        label: PromotionLabel,
        adapterType: String?,
        isPrimary: Boolean,
        isDarkMode: Boolean
    ): LabelStyle5 {
        val triple = if (isPrimary)
            ValueTriple(label.labelStyle?.textLight, label.labelStyle?.backgroundColor, label.lightIcon)
        else
            ValueTriple(label.labelStyle?.text, label.labelStyle?.backgroundColor, label.icon)

        val textColor = triple.first
        val bgColor = triple.second
        val iconInfo = triple.third

        var bgHex = "#FF000000"
        var borderHex: String? = null
        var icon: EComImage? = null

        if (isDarkMode) {
            val textHex = textColor?.dark?.let { extractHexColor(it) }
            if (hasText(textHex) && textHex != null) bgHex = normalizeHexColor(textHex)
            val bgColorHex = bgColor?.dark?.let { extractHexColor(it) }
            borderHex = if (hasText(bgColorHex) && bgColorHex != null) normalizeHexColor(bgColorHex) else null
            icon = iconInfo?.labelImageDark
        } else {
            val textHex = textColor?.light?.let { extractHexColor(it) }
            if (hasText(textHex) && textHex != null) bgHex = normalizeHexColor(textHex)
            val bgColorHex = bgColor?.light?.let { extractHexColor(it) }
            borderHex = if (hasText(bgColorHex) && bgColorHex != null) normalizeHexColor(bgColorHex) else null
            icon = iconInfo?.labelImageLight
        }

        val handler = getCardHandler(adapterType)
        return LabelStyle5(bgHex, icon, borderHex, handler)
    }

    fun getCardHandler(adapterType: String?): Function1<String, CharSequence>? = when {
        adapterType == "ecom_feed_single_card" -> AFwS266S0000000_29.`get$arr$`(98)
        adapterType == FypSearchCardSourceHolder.SOURCE -> AFwS266S0000000_29.`get$arr$`(99)
        adapterType == "ecom_feed" -> AFwS266S0000000_29.`get$arr$`(100)
        else -> null
    }

    fun applyHighlightSpan(span: SpannableStringBuilder, keyword: String) {
        val nameIndex = span.indexOf(keyword)
        val end = nameIndex + keyword.length
        val fontSpan = FontAttrSpan(12, false)
        try {
            span.setSpan(fontSpan, nameIndex, end, 17)
        } catch (ignored: Throwable) {}
    }

    fun hideOutsideViews(container: ViewGroup, strict: Boolean) {
        for (child in ViewGroupIterable2(container, 13)) {
            val containerRect = getViewBoundsOnScreen(container)
            val childRect = getViewBoundsOnScreen(child)

            val isContained = if (!strict) {
                containerRect.contains(childRect)
            } else {
                containerRect.left < containerRect.right &&
                    containerRect.left <= childRect.left &&
                    containerRect.right >= childRect.right
            }

            if (!isContained) hide(child)
        }
    }

    fun getViewBoundsOnScreen(view: View?): RectF {
        if (view == null) return RectF(0f, 0f, 0f, 0f)

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0].toFloat()
        val top = location[1].toFloat()
        val width = view.width.toFloat()
        var scaleX = 1.0f
        var scaleY = 1.0f
        var current: View? = view

        while (current != null) {
            scaleX *= current.scaleX
            current = current.parent as? View
        }

        current = view
        while (current != null) {
            scaleY *= current.scaleY
            current = current.parent as? View
        }

        val right = left + width * scaleX
        val bottom = top + view.height.toFloat() * scaleY
        return RectF(left, top, right, bottom)
    }
}
