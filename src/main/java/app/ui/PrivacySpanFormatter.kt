/*
 * Builds styled count and label strings for privacy rows. Placeholder "*" characters carry a
 * fixed-width spacer span and a chevron icon span, and an optional click span covers the appended
 * part. The number shown comes from the dependency service's getMinAge, and is 0 when the service
 * is absent. formatCount shortens large numbers for buildCountText.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

object PrivacySpanFormatter {
    /**
     * Divides with one decimal place using HALF_UP rounding and drops a trailing ".0". For
     * example, 1500 with unit 1000 gives "1.5k", 2000 gives "2k", and 1049 gives "1k".
     */
    fun formatCount(value: Long, unit: Long, suffix: String): String {
        val rounded = BigDecimal(value).divide(BigDecimal(unit), 1, RoundingMode.HALF_UP).toString()
        // The last character of the one-decimal result is its decimal digit, so removing two
        // characters strips ".0".
        return if ('0' == rounded[rounded.length - 1]) {
            "${rounded.substring(0, rounded.length - 2)}$suffix"
        } else {
            "$rounded$suffix"
        }
    }

    fun formatCountForInteractionDetail(
        rawText: String,
        clickable: Boolean,
        context: Context,
        linkType: String
    ): SpannableStringBuilder {
        // The raw text stays unstyled. Later spans start after it.
        val result = SpannableStringBuilder(rawText)
        val age = pluggableSpi(IPrivacySettingsDepService::class.java)?.getMinAge() ?: 0
        result.append(" ")
        val countStart = result.length
        // The age selects the plural form and also fills the pattern. Formatting uses Locale.ROOT,
        // so digits do not vary by locale.
        val pattern = context.resources.getQuantityText(R.plurals.or, age).toString()
        result.append(String.format(Locale.ROOT, pattern, age))
        result.append("*")
        val space = FixedWidthSpan5(SizeUtils.roundToInt(5.dp))
        // Each span covers exactly the "*" just appended. 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        val spaceStart = result.length - 1
        val spaceEnd = result.length
        // A span that cannot be applied is skipped.
        try {
            result.setSpan(space, spaceStart, spaceEnd, 33)
        } catch (e: Throwable) {
        }
        val icon = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_chevron_right_slim_ltr
            colorAttr = if (clickable) R.attr.a0u else R.attr.a0z
            width = SizeUtils.roundToInt(7.dp)
            height = SizeUtils.roundToInt(14.dp)
        }.build(2, context)
        result.append("*")
        val iconStart = result.length - 1
        val iconEnd = result.length
        try {
            result.setSpan(icon, iconStart, iconEnd, 33)
        } catch (e: Throwable) {
        }
        if (clickable) {
            val clickSpan = FriendsListClickSpan(context, age, linkType)
            val clickEnd = result.length
            try {
                // The click region runs from the formatted text through the spacer and icon, but
                // does not include rawText.
                result.setSpan(clickSpan, countStart, clickEnd, 33)
            } catch (e: Throwable) {
            }
        }
        return result
    }

    fun buildCountText(
        context: Context,
        rawText: String,
        linkType: String,
        clickable: Boolean
    ): SpannableStringBuilder {
        val result = SpannableStringBuilder(rawText)
        val age = pluggableSpi(IPrivacySettingsDepService::class.java)?.getMinAge() ?: 0
        // The same theme attribute colors both the number and the icon, so non-clickable rows use
        // the other color.
        val attrId = if (clickable) R.attr.a0u else R.attr.a0z
        result.append("*")
        val leadingSpace = FixedWidthSpan5(SizeUtils.roundToInt(4.dp))
        val leadingStart = result.length - 1
        val leadingEnd = result.length
        // A span that cannot be applied is skipped.
        try {
            result.setSpan(leadingSpace, leadingStart, leadingEnd, 33)
        } catch (e: Throwable) {
        }
        val countStart = result.length
        val count = age.toLong()
        // The thresholds choose the unit. For example, 999 stays "999", 12345 becomes "12.3k", and
        // 2500000 becomes "2.5m".
        val countText = if (count < 1000L) {
            count.toString()
        } else if (count < 1000000L) {
            formatCount(count, 1000L, "k")
        } else if (count < 1000000000L) {
            formatCount(count, 1000000L, "m")
        } else {
            formatCount(count, 1000000000L, "b")
        }
        result.append(countText)
        val color = ThemeColors.resolveColor(attrId, context)
        // When the theme attribute does not resolve, the number keeps the default color.
        if (color != null) {
            val colorSpan = ForegroundColorSpan(color)
            val colorEnd = result.length
            try {
                result.setSpan(colorSpan, countStart, colorEnd, 33)
            } catch (e: Throwable) {
            }
        }
        val fontSpan = FontAttrSpan(101, false)
        val fontEnd = result.length
        try {
            // The font span covers everything from the start through the number. 17 is
            // SPAN_INCLUSIVE_EXCLUSIVE.
            result.setSpan(fontSpan, 0, fontEnd, 17)
        } catch (e: Throwable) {
        }
        result.append("*")
        val trailingSpace = FixedWidthSpan5(SizeUtils.roundToInt(3.dp))
        val trailingStart = result.length - 1
        val trailingEnd = result.length
        try {
            result.setSpan(trailingSpace, trailingStart, trailingEnd, 33)
        } catch (e: Throwable) {
        }
        val icon = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_chevron_right_slim_ltr
            colorAttr = attrId
            width = SizeUtils.roundToInt(6.dp)
            height = SizeUtils.roundToInt(12.dp)
        }.build(2, context)
        result.append("*")
        val iconStart = result.length - 1
        val iconEnd = result.length
        try {
            result.setSpan(icon, iconStart, iconEnd, 33)
        } catch (e: Throwable) {
        }
        if (clickable) {
            // The click span starts at the number and covers the trailing spacer and icon.
            val clickSpan = FriendsCountClickSpan(context, age, linkType)
            val clickEnd = result.length
            try {
                result.setSpan(clickSpan, countStart, clickEnd, 33)
            } catch (e: Throwable) {
            }
        }
        return result
    }
}
