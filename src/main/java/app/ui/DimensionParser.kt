/*
 * Converts loosely typed attribute values into AdjustMode, LineHeightValue, GradientValue, color
 * ints and lists. The values can be numbers, unit-suffixed strings, hex colors, lists or gradient
 * maps. The length parsers branch on the value's runtime type and then on its string suffix. They
 * scale through FontSizeUtils, using either the caller's ScaleContext or ScaleContext.DEFAULT, and
 * they round unless FeatureFlags.enableFloatFontSize is on in the branches that check it.
 * Malformed unit strings are reported through MonitorManager.info instead of being thrown, and the
 * object keeps no mutable state of its own.
 */
package app.ui

import app.ui.FontSizeUtils.toDefaultPx
import app.ui.FontSizeUtils.toRoundedScaledPx
import app.ui.FontSizeUtils.toScaledPx
import app.ui.ValueParser.parseColorOrNull
import app.ui.ValueParser.toFloatOrNull
import app.ui.ValueParser.toStringOrNull
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector

/**
 * 尺寸解析器
 */
internal object DimensionParser {
    /**
     * Fallback magnitude for auto and failed parses in parseDimension, converted to Float before
     * use.
     */
    const val DEFAULT_VALUE = 0

    /**
     * Runs only when ImageCacheRegistry's config reports debug and the mode has type 1 (pixel);
     * null input is ignored. For example, 27.5 differs from 27.0 and is logged, while 28.0 passes
     * silently.
     */
    fun warnIfFractionalPixels(m: AdjustMode?) {
        if (m != null && ImageCacheRegistry.config?.isDebug() == true && m.type == 1) {
            if (m.value != m.value.toInt().toFloat()) {
                BridgeLogger.warn {
                    "${m.value} is fractional, may cause slight distortion, recommended to use round"
                }
            }
        }
    }

    /**
     * Needs a numeric degree and a colors list in which every entry has a parseable color and a
     * numeric location. The location fraction becomes a whole percent, so 0.255 becomes
     * Math.round(25.5) = 26.
     */
    fun parseGradient(value: Map<String, Any?>?): GradientValue? {
        value ?: return null
        val degree = value["degree"].toFloatOrNull() ?: return null
        val colorsMap = (value["colors"] as? List<Map<String, Any?>>) ?: return null
        val colors = colorsMap.map {
            // Because map is inline, this return exits parseGradient itself, so one bad entry
            // discards the whole gradient rather than just that stop.
            val color = it["color"].toStringOrNull().parseColorOrNull() ?: return null
            val location = it["location"].toFloatOrNull() ?: return null
            InnerGradientColor(color, Math.round(location * 100))
        }
        // At least two stops are required; an empty list or a single stop yields null.
        if (colors.size > 1) {
            return GradientValue(degree, colors)
        }
        return null
    }

    /**
     * Numbers always become pixel type 1. Strings are matched in order: auto, trailing %, rpx, px,
     * then a bare number. Types other than Number and String leave output null.
     */
    fun parseDimension(scale: ScaleContext, value: Any?): AdjustMode? {
        value ?: return null
        val defaultValue = DEFAULT_VALUE.toFloat()
        var output: AdjustMode? = null
        // Numeric input is scaled by the context density. With float sizes off, 10 at density 2.75
        // gives 27.5, which is rounded to 28.
        if (value is Number) {
            if (FeatureFlags.enableFloatFontSize) {
                val v = value.toScaledPx(scale)
                return AdjustMode(v, 1)
            } else {
                val v1 = value.toScaledPx(scale)
                val v2 = Math.round(v1).toFloat()
                return AdjustMode(v2, 1)
            }
        } else if (value is String) {
            try {
                // Auto carries the default 0 with type 0, the same shape that a failed parse
                // produces in the catch below.
                if ("auto" == value) {
                    output = AdjustMode(defaultValue, 0)
                } else if (value.isNotEmpty() && value[value.length - 1] == '%') {
                    val v = CastFloatProtector.parseFloat(value.dropLast("%".length))
                    output = AdjustMode(v, 2)
                } else if (value.endsWith("rpx")) {
                    if (FeatureFlags.enableFloatFontSize) {
                        // A bare "rpx" with no digits is logged and replaced by the text 0f before
                        // parsing.
                        val inputValue = if (value.length > "rpx".length) {
                            value.dropLast("rpx".length)
                        } else {
                            MonitorManager.info(null, {
                                "dimension format exception $value, there are $value unit rpx, go to get value"
                            }, LogTag.of(Any()))
                            "0f"
                        }
                        val v = CastFloatProtector.parseFloat(inputValue).toScaledPx(scale)
                        output = AdjustMode(v, 1)
                    } else {
                        val inputValue = if (value.length > "rpx".length) {
                            value.dropLast("rpx".length)
                        } else {
                            MonitorManager.info(null, {
                                "dimension format exception $value, there is $value unit rpx, and dimension value"
                            }, LogTag.of(Any()))
                            "0f"
                        }
                        val v1 = CastFloatProtector.parseFloat(inputValue).toScaledPx(scale)
                        val v2 = Math.round(v1).toFloat()
                        output = AdjustMode(v2, 1)
                    }
                } else if (value.endsWith("px")) {
                    // Explicit px ignores the passed scale and uses the ScaleContext.DEFAULT
                    // density via toDefaultPx. It is rounded to a whole pixel whatever the float
                    // flag says.
                    val inputValue = if (value.length > "px".length) {
                        value.dropLast("px".length)
                    } else {
                        MonitorManager.info(null, {
                            "dimension format exception $value, px dimension with $value unit, pick front digital"
                        }, LogTag.of(Any()))
                        "0f"
                    }
                    val v = CastFloatProtector.parseFloat(inputValue).toDefaultPx().toFloat()
                    output = AdjustMode(v, 1)
                } else {
                    // A unitless numeric string is treated like a Number: it is scaled by the
                    // context and rounded unless float sizes are enabled.
                    if (FeatureFlags.enableFloatFontSize) {
                        val v = CastFloatProtector.parseFloat(value).toScaledPx(scale)
                        output = AdjustMode(v, 1)
                    } else {
                        val v1 = CastFloatProtector.parseFloat(value).toScaledPx(scale)
                        val v2 = Math.round(v1).toFloat()
                        output = AdjustMode(v2, 1)
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable raised in the branches above produces the same result as auto
                // instead of propagating.
                output = AdjustMode(defaultValue, 0)
            }
        }
        // Only string input reaches this check, because the Number branch returns early.
        warnIfFractionalPixels(output)
        return output
    }

    /**
     * Uses the component's cachedProvider as the scale context. The check here also covers Number
     * input, which parseDimension returns without checking.
     */
    fun parseDimensionInContext(w: ComponentContext, value: Any?): AdjustMode? {
        val m = parseDimension(w.cachedProvider, value)
        warnIfFractionalPixels(m)
        return m
    }

    /**
     * A null list, an empty list or a null first element all fall back to 1.0. The same 1.0 is the
     * default when the element cannot be converted.
     */
    fun parseFirstValue(value: List<Any>?): Float {
        val input: Any = if (value != null) {
            value.getOrNull(0) ?: 1.0f
        } else {
            1.0f
        }
        return ValueParser.toFloatOrDefault(1.0f, input)
    }

    /**
     * Picks index 0 for a one-element list and index 1 for any longer list, so [a, b, c] reads b.
     * A null or empty list returns at, which is also the default for an entry that cannot be
     * converted.
     */
    fun parseValueAt(at: Float, value: List<Any>?): Float {
        if (value.isNullOrEmpty()) return at
        return if (value.size == 1) {
            ValueParser.toFloatOrDefault(at, ListProtector.get(value, 0))
        } else {
            ValueParser.toFloatOrDefault(at, ListProtector.get(value, 1))
        }
    }


    /**
     * A list keeps only the elements for which toStringOrNull gives a value. Any other non-null
     * value becomes a one-element list, so 5 gives ["5"].
     */
    fun toStringList(value: Any?): List<String>? {
        return when (value) {
            null -> {
                null
            }

            is List<*> -> {
                value.mapNotNull {
                    it.toStringOrNull()
                }
            }

            else -> {
                listOf(value.toString())
            }
        }
    }

    /**
     * 将16进制字符串转为Native色值
     * @param color 色值字符串，如 #00ff00, #AACC2288
     * @return 如果返回null，表示解析异常
     */
    fun parseColor(color: String?): Int? {
        if (color == null) {
            return null
        } else {
            val c = color.trim()
            // Only text that starts with '#' after trimming is accepted. For example, " #fff " is
            // trimmed and expanded, while "fff" is logged and returns null.
            return if (c.isNotEmpty() && c[0] == '#') {
                when {
                    // Lengths of 7 and up go straight to parseColor, while lengths 5 and 6 fall to
                    // the invalid branch.
                    c.length >= 7 -> {
                        // #ffddee, #AABBEEFF
                        val argb = ColorProtector.parseColor(c)
                        if (c.length == 9) {
                            // For nine characters the parsed int is rotated one byte right: the
                            // low byte moves to the top and the rest shift down, so 0x11223344
                            // becomes 0x44112233.
                            argb shl 24 or (argb ushr 8)
                        } else {
                            argb
                        }
                    }

                    c.length == 4 -> {
                        // #abc
                        val sb = StringBuilder("#")
                        // Each of the three digits is doubled, so #abc becomes #aabbcc before
                        // parsing.
                        for (idx in 1 until c.length) {
                            val ch = c[idx]
                            sb.append(ch).append(ch)
                        }
                        ColorProtector.parseColor(sb.toString())
                    }

                    else -> {
                        MonitorManager.info(null, { "parse color input $color ,hex is not valid" }, DefaultLogTag.get())
                        null
                    }
                }
            } else {
                MonitorManager.info(null, { "parse color input $color is not hex" }, DefaultLogTag.get())
                null
            }

        }
    }

    /**
     * 解析长度属性，支持字符串px,rpx和数值。
     * 数值和字符串rpx使用上下文的scaledDensity转换为Float，字符串px及其他字符串使用默认ScaleContext的scaledDensity转换为Float。都作四舍五入处理
     */
    fun parseLengthWithScale(w: ComponentContext, value: Any?): AdjustMode? {
        // Unlike parseDimension, this has no auto or percent branch and no catch, and it ignores
        // the float-size flag. Text such as "auto" or "50%" ends up in the last branch with a
        // default of 0, and input that is neither String nor Number returns null.
        value ?: return null
        if (value is Number) {
            val v = value.toRoundedScaledPx(w.cachedProvider)
            return AdjustMode(v, 1)
        }
        if (value is String) {
            if (value.endsWith("rpx")) {
                val inputValue = if (value.length > "rpx".length) {
                    value.dropLast("rpx".length)
                } else {
                    MonitorManager.info(null, {
                        "dimension format exception $value, there are $value unit rpx, go to get value"
                    }, LogTag.of(w))
                    "0f"
                }
                val v = CastFloatProtector.parseFloat(inputValue).toRoundedScaledPx(w.cachedProvider)
                return AdjustMode(v, 1)
            } else if (value.endsWith("px")) {
                val inputValue = if (value.length > "px".length) {
                    value.dropLast("px".length)
                } else {
                    MonitorManager.info(null, {
                        "dimension format exception $value, there is $value unit rpx, and dimension value"
                    }, LogTag.of(w))
                    "0f"
                }
                val pxValue = CastFloatProtector.parseFloat(inputValue)
                // Zero skips the multiplication. If the default scaledDensity were 3, "10px" would
                // round to 30.
                val v = Math.round(
                    if (pxValue != 0f) {
                        pxValue * ScaleContext.DEFAULT.scaledDensity
                    } else {
                        0f
                    }
                )
                return AdjustMode(v.toFloat(), 1)
            } else {
                // Unitless text is read with a fallback of 0 and scaled by the default context,
                // not by w.
                val pxValue = ValueParser.toFloatOrDefault(0f, value)
                val v = Math.round(
                    if (pxValue != 0f) {
                        pxValue * ScaleContext.DEFAULT.scaledDensity
                    } else {
                        0f
                    }
                )
                return AdjustMode(v.toFloat(), 1)
            }
        } else {
            return null
        }
    }

    /**
     * 解析属性值
     */
    fun parseResolvedLength(w: ComponentContext, value: Any?): LineHeightValue? {
        // Number and rpx results are pixel type 1, rounded unless float sizes are enabled. Px uses
        // the DEFAULT density and is always rounded.
        value ?: return null
        if (value is Number) {
            val v = if (FeatureFlags.enableFloatFontSize) {
                value.toScaledPx(w.cachedProvider)
            } else {
                Math.round(value.toScaledPx(w.cachedProvider)).toFloat()
            }
            return LineHeightValue(v, 1)
        } else if (value is String) {
            // Percent is divided by 100 here, unlike in parseDimension, so "150%" becomes 1.5 with
            // type 2.
            return if (value.isNotEmpty() && value[value.length - 1] == '%') {
                val valueInput = CastFloatProtector.parseFloat(value.dropLast("%".length)) / 100
                LineHeightValue(valueInput, 2)
            } else if (value.endsWith("rpx")) {
                if (FeatureFlags.enableFloatFontSize) {
                    val valueInput = if (value.length > "rpx".length) {
                        value.dropLast("rpx".length)
                    } else {
                        MonitorManager.info(null, {
                            "dimension format exception $value, there are $value unit rpx, go to get value"
                        }, LogTag.of(w))
                        "0f"
                    }
                    val v = CastFloatProtector.parseFloat(valueInput).toScaledPx(w.cachedProvider)
                    LineHeightValue(v, 1)
                } else {
                    val valueInput = if (value.length > "rpx".length) {
                        value.dropLast("rpx".length)
                    } else {
                        MonitorManager.info(null, {
                            "dimension format exception $value, there is $value unit rpx, and dimension value"
                        }, LogTag.of(w))
                        "0f"
                    }
                    val v = CastFloatProtector.parseFloat(valueInput).toScaledPx(w.cachedProvider)
                    LineHeightValue(Math.round(v).toFloat(), 1)
                }
            } else if (value.endsWith("px")) {
                val valueInput = if (value.length > 2) {
                    value.dropLast(2)
                } else {
                    MonitorManager.info(null, {
                        "dimension format exception $value, px dimension with $value unit, pick front digital"
                    }, LogTag.of(w))
                    "0f"
                }
                val v = CastFloatProtector.parseFloat(valueInput).toDefaultPx().toFloat()
                LineHeightValue(v, 1)
            } else {
                // Unitless text also gets type 2, so "1.5" yields the same value as "150%". Text
                // that cannot be converted becomes 0.
                LineHeightValue(ValueParser.toFloatOrDefault(0f, value), 2)
            }
        } else {
            return null
        }
    }

    /**
     * 将列表原样返回，或将字符串按空格拆分为去除首尾空白后的非空项
     */
    fun parseSpaceSeparatedList(value: Any?): List<Any?>? {
        if (value is List<*>) {
            // The same list instance is returned, cast without checking its element types.
            return value as List<Any?>
        }
        if (value is String) {
            val list = ArrayList<Any?>()
            // Splitting on single spaces leaves empty pieces for runs of spaces, and the emptiness
            // check drops them, so "a  b " gives [a, b]. Tabs are not separators, so "a<tab>b"
            // stays one item.
            for (item in value.split(" ")) {
                val trimmed = item.trim()
                if (trimmed.isNotEmpty()) {
                    list.add(trimmed)
                }
            }
            return list
        }
        return null
    }

}
