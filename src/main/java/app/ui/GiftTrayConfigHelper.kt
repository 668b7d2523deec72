/*
 * Builds the backgrounds and the on-screen duration for a gift tray from a record's count times
 * price. Color lists come from the price-color setting, looked up by type and then by price
 * threshold through findClosestKey, with the built-in map and a gray list as fallbacks. Each list
 * becomes a horizontal gradient, a solid rounded rectangle, a pill-shaped ShapeDrawable or a fade
 * gradient. getTrayBackground checks special gift, right tag, first send and default, in that
 * order. getStayDuration uses the stay configs for small totals and fixed tiers for larger ones.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayPriceColorSettingNew
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList
import kotlin.math.roundToInt

object GiftTrayConfigHelper {

    /**
     * Alpha for the default drawable when the total reaches no threshold above "1"; 0.3 * 255 =
     * 76.5 rounds to 77.
     */
    private const val FADE_ALPHA_FAR = 0.3f

    /**
     * Keys are price-total thresholds. In each list, the last entry serves as the solid or base
     * color wherever a single color is needed.
     */
    fun getDefaultColorMap(): Map<String, List<String>> = mapOf(
        "1" to listOf("#FF262626", "#99262626", "#11262626"),
        "500" to listOf("#FF1634C6", "#991634C6", "#111634C6"),
        "10000" to listOf("#FF510EBF", "#99510EBF", "#11510EBF")
    )

    // Picks the largest numeric key that does not exceed total, "1" if none does.
    fun findClosestKey(keys: Set<String>, total: Int): String {
        var result = "1"
        keys.forEach {
            // Non-numeric keys count as 0 and can never replace the starting "1". With the default
            // keys, total 600 gives "500" and total 0 keeps "1".
            val keyInt = it.toIntOrNull() ?: 0
            if (keyInt <= total && keyInt > (result.toIntOrNull() ?: 0)) {
                result = it
            }
        }
        return result
    }

    fun getColorStrings(total: Int, type: String): List<String> {
        val priceColorMap = LiveGiftTrayPriceColorSettingNew.getValue()
        // "gallery" holds one flat list, while other types hold a threshold map. A value of the
        // wrong shape fails the safe cast and falls through to the gray list.
        return if (type == "gallery") {
            (priceColorMap[type] as? List<String>)?.toList()
                ?: listOf("#FF262626", "#99262626", "#11262626")
        } else {
            // A type missing from the setting, such as "first", uses the default thresholds.
            val keyMap = priceColorMap[type] as? Map<String, List<String>> ?: getDefaultColorMap()
            val key = findClosestKey(keyMap.keys, total)
            // The key may be "1" even when the map has no "1" entry, and that lookup falls back to
            // the gray list.
            keyMap[key]
                ?.toList()
                ?: listOf("#FF262626", "#99262626", "#11262626")
        }
    }

    /**
     * Returns null both for a null input and for a string Color.parseColor rejects.
     */
    fun parseColorOrNull(color: String?): Int? {
        return try {
            color?.let { Color.parseColor(it) }
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun getStayDuration(
        total: Int,
        giftSendRecord: GiftSendRecord?
    ): Long {
        // Totals up to 70 take their time from the record and the stay configs. Larger totals skip
        // this and use the tiers below.
        if (total <= 70) {
            return giftSendRecord?.let {
                val isFirstSend = it.isFirstSend
                val isAlternate = it.isAlternate
                val finalStayTime =
                    if (isAlternate) it.alternateStayTime else it.stayTime

                val isFinal = it.isFinal

                // When stay-after-combo is off, the duration stays at 2000 ms with no scaling and
                // no first-send extension.
                var duration = 2000
                if (GiftStayConfigs.isStayAfterComboEnabled()) {
                    val config = GiftStayConfigs.getConfig(isAlternate, isFinal)._trayStayAfterComboConfig
                    duration = if (GiftStayConfigs.isStayAfterComboEnabled().not()) {
                        2000
                    } else {
                        // "fix" uses the configured fixed duration. Any other type maps
                        // finalStayTime to an index into the dynamic list, and an index outside
                        // the list gives -1.
                        val time = if (config._stayType.equals("fix", ignoreCase = true)) {
                            config._fixDuration
                        } else {
                            config._dynamicDuration.let { durations ->
                                val idx = GiftStayConfigs.findDurationIndex(
                                    finalStayTime,
                                    GiftStayConfigs.durationListProvider(isAlternate)
                                )
                                if (idx in durations.indices) durations[idx] else -1
                            }
                        }
                        // A non-positive time, including the -1 above, falls back to 2000 ms.
                        if (time > 0) time else 2000
                    }

                    // The scaler's result replaces the configured duration. First-send time is not
                    // passed here; it is added afterwards as a separate extension.
                    duration = GiftAnimationScaler.scaleByQueue(
                        rawMillis = finalStayTime,
                        sentTime = duration,
                        alternate = isAlternate,
                        finalCombo = isFinal,
                        isFirstSend = false
                    )
                }
                var stayTime = duration.toLong()
                // The extension is added only when stay-after-combo is enabled, so a first send
                // otherwise gets no extra time.
                if (isFirstSend) {
                    val delay = if (GiftStayConfigs.isStayAfterComboEnabled()) {
                        GiftStayConfigs.getConfig(isAlternate, isFinal)._trayStayAfterComboConfig._firstSendExtendsDuration
                    } else 0
                    stayTime += delay.toLong()
                }
                stayTime
            } ?: 2000L
        }

        // For example, total 71 gives 3000, 1751 gives 4000, 17501 gives 7000 and 300001 gives
        // 8000.
        return when {
            total < 1751 -> 3000L
            total in 1751..5200 -> 4000L
            total in 5201..17500 -> 6000L
            total in 17501..300000 -> 7000L
            total > 300000 -> 8000L
            else -> 2000L
        }
    }

    /**
     * With the default map, total 499 resolves to "1" and gives 0.3, while 500 gives 1.0.
     * "gallery" has no keys and falls back to {"1"}, so it always gets 0.3.
     */
    private fun calculateFadeAlpha(total: Int, type: String): Float {
        val priceColorMap = LiveGiftTrayPriceColorSettingNew.getValue()
        val keys = if (type == "gallery") {
            emptySet()
        } else {
            val keyMap = priceColorMap[type] as? Map<String, List<String>> ?: getDefaultColorMap()
            keyMap.keys
        }
        val normalColorKey =
            findClosestKey(keys.ifEmpty { setOf("1") }, total)
        return if (normalColorKey == "1") FADE_ALPHA_FAR else 1.0f
    }

    fun createGradientDrawable(
        colorStrings: List<String>,
        isHorizontal: Boolean,
        radiusDp: Float
    ): Drawable {

        // Unparseable entries become 0 and keep their position in the gradient. An empty input
        // list becomes a single fallback color.
        val colorsList = colorStrings
            .mapTo(LinkedList()) { parseColorOrNull(it) ?: 0 }
            .ifEmpty {
                LinkedList<Int>()
                    .apply {
                        addLast(parseColorOrNull("#33000000")!!)
                    }
            }
        // A gradient needs at least two colors. Vertical or single-color requests are filled with
        // the last input string instead, so an empty input gives a transparent fill rather than
        // the fallback.
        val drawable = if (isHorizontal && colorsList.size > 1) {
            GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                colorsList.toIntArray()
            )
        } else {
            GradientDrawable().apply {
                val lastString = colorStrings.lastOrNull()
                val lastColor = parseColorOrNull(lastString)
                setColor(lastColor ?: Color.TRANSPARENT)
            }
        }.apply {
            shape = GradientDrawable.RECTANGLE
            // The radius goes through the dp extension and is truncated to whole pixels.
            cornerRadius = radiusDp.dp.toInt().toFloat()
        }
        return drawable
    }

    fun createDefaultDrawable(total: Int): Drawable {
        val normalAlpha = calculateFadeAlpha(total, "normal")
        val colorStrings = getColorStrings(total, "normal")
        // If the last color string fails to parse, the color resource is used instead.
        val baseColor =
            parseColorOrNull(colorStrings.lastOrNull())
                ?: getColorResource(R.color.a28)
        // Eight equal radii round all four corners. The values are raw pixels, with no dp
        // conversion.
        val radii = FloatArray(8) { 120f }
        val shape = RoundRectShape(radii, null, null)
        return ShapeDrawable(shape).apply {
            paint.color = baseColor
            // The alpha must be set after the color, because setting the paint color also
            // overwrites its alpha.
            paint.alpha = (normalAlpha * 255).roundToInt()
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.isAntiAlias = true
        }
    }

    fun createFadeGradient(total: Int, type: String): GradientDrawable {
        val colorStrings = getColorStrings(total, type)
        val baseColor =
            parseColorOrNull(colorStrings.lastOrNull()) ?: Color.TRANSPARENT
        // 77 is about 30% of 255. The fade keeps the base RGB and only changes the alpha.
        val startColor =
            Color.argb(77, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))
        val endColor = Color.argb(0, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))
        return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, null).apply {
            // mutate() keeps color changes from reaching other drawables that share this constant
            // state.
            mutate()
            // Color offsets need API 29. Older versions spread the four colors evenly, at 0, 1/3,
            // 2/3 and 1, rather than 0, 0.3, 0.7 and 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setColors(
                    intArrayOf(endColor, startColor, startColor, endColor),
                    floatArrayOf(0f, 0.3f, 0.7f, 1f)
                )
            } else {
                colors = intArrayOf(endColor, startColor, startColor, endColor)
            }
        }
    }

    fun createTrayDrawable(giftSendRecord: GiftSendRecord?): Drawable {
        // A null record gives total 0, which resolves to the lowest threshold.
        val total = (giftSendRecord?.giftCount ?: 0) * (giftSendRecord?.giftPrice ?: 0)
        val isFirstSend = giftSendRecord?.isFirstSend == true
        return try {
            val type = if (isFirstSend) "first" else "normal"
            val colorStrings = getColorStrings(total, type)
            createGradientDrawable(colorStrings, true, 24.0f)
        } catch (e: Exception) {
            ALogger.logException(e, "LiveGiftTrayConfigHelper getDrawable ${e.message}")
            val colorList = listOf(
                "#FF262626",
                "#99262626",
                "#11262626"
            )
            createGradientDrawable(colorList, true, 24.0f)
        }
    }

    fun getTrayBackground(
        context: Context,
        giftSendRecord: GiftSendRecord?
    ): Drawable {
        val total = (giftSendRecord?.giftCount ?: 0) * (giftSendRecord?.giftPrice ?: 0)
        val isFirstSend = giftSendRecord?.isFirstSend == true
        val isSpecial = giftSendRecord?.isSpecialGift() == true
        // Special gifts return their fixed drawable before any tag or price check.
        if (isSpecial) {
            return context.loadDrawable(R.drawable.e6w)
        }
        val hasRightTag = giftSendRecord.hasRightTag()
        if (hasRightTag) {
            return try {
                val bgImg = giftSendRecord?.trayInfo?.rightTagBgImg
                val bgColor = giftSendRecord?.trayInfo?.rightTagBgColor
                when {
                    // An image with at least one URL takes priority over the tag color list.
                    bgImg != null && !bgImg.urls.isNullOrEmpty() ->
                        bgImg.loadImageDrawable()

                    bgColor != null ->
                        createGradientDrawable(bgColor, true, 24.0f)

                    else -> {
                        val defaultBgColor = listOf("#33000000")
                        createGradientDrawable(
                            defaultBgColor,
                            true,
                            24.0f
                        )
                    }
                }
            } catch (e: Exception) {
                ALogger.logException(e, "LiveGiftTrayConfigHelper getDrawable ${e.message}")
                val defaultBgColor = listOf("#33000000")
                createGradientDrawable(
                    defaultBgColor,
                    true,
                    24.0f
                )
            }
        }
        // First sends without a tag get a solid fill from the last "right_tag_first" color, with
        // 120 dp corners.
        if (isFirstSend) {
            val firstSendColors = getColorStrings(total, "right_tag_first")
            return createGradientDrawable(firstSendColors, false, 120.0f)
        }
        // All remaining trays get the pill ShapeDrawable, faded by price.
        return createDefaultDrawable(total)
    }
}
