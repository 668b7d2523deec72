/*
 * Builds the styled two-line text of a place-order button as a SpannableStringBuilder. buildText
 * first fills any countdown placeholder in the sub text, then writes either a discount or the main
 * text on the first line. It then adds an optional shield icon and a main-text font span, a
 * newline, an optional badge icon and the sub text with its own font span. Badge drawables are
 * looked up in the shared drawableCache; on a miss, an empty LevelListDrawable is used and the
 * image is prefetched with a listener that receives the refresh callback.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlaceOrderButtonStyle
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspInstallmentRecomendDuoButtonSettings
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

object PlaceOrderTextFormatter {
    /**
     * Shared across all buildText calls and keyed by the badge image URI string, so any button
     * that shows the same badge reuses one drawable.
     */
    @JvmField
    val drawableCache: MutableMap<String, Drawable> = mutableMapOf()

    @JvmStatic
    fun buildText(
        context: Context,
        mainText: String?,
        subText: String?,
        countDownTime: Long? = null,
        style: PlaceOrderButtonStyle? = null,
        badgeIcon: Icon? = null,
        refresh: (() -> Unit)? = null,
        discount: SpannableStringBuilder? = null,
        appendSubText: Boolean = false,
        text: SpannableStringBuilder? = null,
    ): SpannableStringBuilder {
        // Spans are set against offsets counted back from the builder's current length, so every
        // append and its span must stay in this order.
        val spannableStringBuilder = SpannableStringBuilder()
        val reactText = text ?: SpannableStringBuilder(subText.orEmpty())
        // With neither a main text nor a discount there is no first line, so an empty builder is
        // returned before any countdown substitution happens.
        if (mainText == null && discount == null) {
            return spannableStringBuilder
        }
        // Worked example: 3723000 ms gives 1 h, 2 min, 3 s, so "Ends {t}" becomes "Ends 01:02:03".
        // Hours are not wrapped at 24, so 90000000 ms shows as "25:00:00". Only the first brace
        // pair is replaced.
        if (countDownTime != null) {
            val hours = TimeUnit.MILLISECONDS.toHours(countDownTime)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(countDownTime) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(countDownTime) % 60
            Regex("\\{.*?\\}").find(reactText)?.let { match ->
                val countDownText = "%02d:%02d:%02d".format(hours, minutes, seconds)
                reactText.replace(match.range.first, match.range.last + 1, countDownText)
            }
        }
        val mainTextLength = mainText?.length ?: 0
        // Measured after the placeholder is replaced, so the sub-text spans below cover the final
        // text.
        val subTextLength = reactText.toString().length

        if (discount != null) {
            spannableStringBuilder.append(discount)
            if (EcomOspInstallmentRecomendDuoButtonSettings.get().enableDuoButton) {
                // If the discount has no "x", xIndex is -1. The value then falls to 72 and the
                // span end is -1, so setSpan throws and runCatching drops the span.
                val xIndex = spannableStringBuilder.indexOf("x")
                runCatching {
                    spannableStringBuilder.setSpan(
                        FontAttrSpan(
                            if (xIndex in 0..13) {
                                102
                            } else if (xIndex == 14) {
                                42
                            } else if (xIndex == 15) {
                                62
                            } else {
                                72
                            }, isItalic = false
                        ),
                        0,
                        /**
                         * xIndex 右边只有 x 只再往左
                         */
                        if (xIndex - 1 > 0) xIndex - 1 else xIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                runCatching {
                    spannableStringBuilder.setSpan(
                        FontAttrSpan(style?.mainTextFont?.resolveFontAttr(null) ?: 102, isItalic = false),
                        spannableStringBuilder.length - mainTextLength,
                        spannableStringBuilder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } else {
            // When mainText is null here, discount is non-null, which means this branch is reached
            // only with a non-null mainText.
            spannableStringBuilder.append(
                // 前面两个空格给盾牌图标占位
                if (ShieldIconExperiment.isEnabled()) "  $mainText" else mainText
            )
        }

        if (ShieldIconExperiment.isEnabled()) {
            runCatching {
                // The span ends at length - mainTextLength - 1. With the two-space prefix that
                // gives 0 to 1, so the icon replaces only the first placeholder space. The
                // drawable is tinted and given explicit bounds before the span is created.
                spannableStringBuilder.setSpan(
                    AlignedDrawableSpan(
                        TuxIconDrawable(context, R.raw.icon_shield_tick).apply {
                            resolveColorAttr(R.attr.e5, context)?.let(this::setTintColor)
                            setBounds(0, 0 + DimensionUtils.toPx(DpConverter.dp(2)), DimensionUtils.toPx(DpConverter.dp(15)) , DimensionUtils.toPx(DpConverter.dp(17)))
                        },
                        2
                    ),
                    0, spannableStringBuilder.length - mainTextLength - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Applied on both branches, so in the discount case the main-text font is set a second
        // time over the same tail range.
        runCatching {
            spannableStringBuilder.setSpan(
                FontAttrSpan(style?.mainTextFont?.resolveFontAttr(null) ?: 102, isItalic = false),
                spannableStringBuilder.length - mainTextLength,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The line break is only added when something will follow it; otherwise the button stays
        // on a single line.
        if (subTextLength > 0 || badgeIcon != null) {
            spannableStringBuilder.append("\n")
        }

        if (badgeIcon != null) {
            val url = badgeIcon.requireImage(context)
            // When requireImage yields no URI, the lookup uses an empty key.
            val level = url?.uri ?: ""
            // 缓存中没有时先用空的 LevelListDrawable 占位，图片加载完成后再填充
            val mLevelListDrawable: Drawable = drawableCache[level]
                ?: LevelListDrawable().also {
                    ImageLoader.load(url).prefetchWithListener(BadgeIconLoadListener(url, refresh, it, context))
                }
            spannableStringBuilder.append(" ") // 占一个字符位置
            runCatching {
                spannableStringBuilder.setSpan(
                    AlignedDrawableSpan(
                        mLevelListDrawable,
                        2
                    ),
                    spannableStringBuilder.length - 1,
                    spannableStringBuilder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Appending the builder itself keeps any spans the caller put on text. The else branch
        // appends a plain string and so drops them.
        if (appendSubText) {
            spannableStringBuilder.append(reactText)
            // Colour is applied only when text was not provided or is empty, so a caller's styled
            // text keeps its own colours. A missing colour attribute becomes 0.
            if (text.isNullOrEmpty()) {
                runCatching {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(resolveColorAttr(R.attr.a10, context) ?: 0),
                        spannableStringBuilder.length - subTextLength,
                        spannableStringBuilder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            runCatching {
                spannableStringBuilder.setSpan(
                    FontAttrSpan(style?.subTextFont?.resolveFontAttr(null) ?: 82, isItalic = false),
                    spannableStringBuilder.length - subTextLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The minimum line height is set only on this branch. The plain-string branch below
            // gets the font span alone.
            val minLineHeightSpan = MinLineHeightSpan(DimensionUtils.toPx(DpConverter.dp(16)))
            runCatching {
                spannableStringBuilder.setSpan(
                    minLineHeightSpan,
                    spannableStringBuilder.length - subTextLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            spannableStringBuilder.append(reactText.toString())
            runCatching {
                spannableStringBuilder.setSpan(
                    FontAttrSpan(style?.subTextFont?.resolveFontAttr(null) ?: 82, isItalic = false),
                    spannableStringBuilder.length - subTextLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableStringBuilder
    }
}
