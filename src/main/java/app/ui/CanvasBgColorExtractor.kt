/*
 * Turns a bitmap into a background gradient, returned as a Triple of two end colors followed by a
 * primary color. computeGradientAndPrimary picks the path: the fallback extractor when the feature
 * config is unusable, a fixed gray triple when the bitmap fails validation, and otherwise single
 * or dual mode according to ColorFeatureFlags. Both modes read a SocialAlbumColorExtractionConfig
 * from settings and extract a dominant color from an optional cropped region. They then convert
 * that color to OKLCh and change only its lightness, using the range with the highest threshold
 * the lightness reaches. Single mode derives both ends from one color with two rules; dual mode
 * extracts separate top and bottom colors and applies one rule to each.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import com.bytedance.fly_main_color.FlyMainColor
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.SocialAlbumColorExtractionConfig
import kotlin.math.roundToInt

/**
 * 颜色提取实现。
 * 使用新版 ColorExtractor 算法，并保留 fallback 逻辑。
 *
 * - singleColorMode=true      → 单色渐变（提取1个主色，基于OKLCh亮度生成渐变两端颜色）
 * - singleColorMode=false     → 上下渐变（按 top / bottom 配置分别提取主色）
 */
class CanvasBgColorExtractor() : BitmapAnalyzer {

    /**
     * Created on first use, so the fallback extractor is only built once the config-disabled path
     * actually runs.
     */
    private val fallbackDelegate by lazy { FallbackColorExtractor() }


    override fun analyzeBitmap(bitmap: Bitmap): Triple<Int, Int, Int> {
        return computeGradientAndPrimary(bitmap)
    }

    override fun analyzeBitmapPair(bitmap: Bitmap): Pair<Int, Int> {
        // Same computation as analyzeBitmap with the third element (the primary color) dropped,
        // leaving only the two gradient ends.
        val (c, i, _) = computeGradientAndPrimary(bitmap)
        return Pair(c, i)
    }

    private fun computeGradientAndPrimary(bitmap: Bitmap): Triple<Int, Int, Int> {
        val isConfigUsable = ColorFeatureFlags.isConfigUsable
        ToolsLog.log(
            LogCategory.CANVAS_BG, TAG,
            "computeGradientAndPrimary: isConfigUsable=$isConfigUsable, bitmapValid=${BitmapValidator.isValid(bitmap)}"
        )
        // The config check comes before bitmap validation, so while the config is disabled even an
        // invalid bitmap goes to the fallback extractor.
        if (!isConfigUsable) {
            // 配置不可用，直接走 fallback
            ToolsLog.log(
                LogCategory.CANVAS_BG, TAG,
                "computeGradientAndPrimary: using fallbackDelegate (config disabled)"
            )
            return fallbackDelegate.analyzeBitmapTriple(bitmap)
        }

        if (!BitmapValidator.isValid(bitmap)) {
            // Bitmap 异常，返回默认值
            ToolsLog.log(
                LogCategory.CANVAS_BG, TAG,
                "computeGradientAndPrimary: bitmap invalid, using DEFAULT_PRIMARY_COLOR with opacity"
            )
            // For the default gray of 102 per channel, the first end is 102*0.8=81.6→82 and the
            // second is 102*0.4=40.8→41, with the unscaled gray as primary. The opacity constant
            // scales RGB values and does not set alpha.
            val c = DEFAULT_PRIMARY_COLOR
            val l = Color.rgb(
                (Color.red(c) * DEFAULT_PRIMARY_OPACITY).roundToInt(),
                (Color.green(c) * DEFAULT_PRIMARY_OPACITY).roundToInt(),
                (Color.blue(c) * DEFAULT_PRIMARY_OPACITY).roundToInt()
            )
            val r = Color.rgb(
                (Color.red(c) * 0.4f).roundToInt(),
                (Color.green(c) * 0.4f).roundToInt(),
                (Color.blue(c) * 0.4f).roundToInt()
            )
            return Triple(l, r, c)
        }

        val isSingleColorMode = ColorFeatureFlags.singleColorMode

        if (isSingleColorMode) {
            ToolsLog.log(LogCategory.CANVAS_BG, TAG,"computeGradientAndPrimary: single color extraction mode")
            return computeSingleGradient(bitmap)
        } else {
            ToolsLog.log(LogCategory.CANVAS_BG, TAG,"computeGradientAndPrimary: dual color extraction mode")
            return computeDualGradient(bitmap)
        }
    }

    /**
     * 单色渐变计算：提取一个主色，然后通过规则计算渐变两端颜色
     */
    private fun computeSingleGradient(bitmap: Bitmap): Triple<Int, Int, Int> {
        // The elvis covers a null from the settings provider by using the same light config that
        // is passed as the default.
        val config = (SettingsManager.getPrimaryProvider().getSettingOrDefault(
            SocialAlbumColorExtractionConfig::class.java,
            LightAlbumColorConfig.LIGHT_CONFIG,  // 提供默认值，当配置项未设置时使用
            "story_album_to_editor_new_gradient_background_config", // 配置键名
            true
        ) ?: LightAlbumColorConfig.LIGHT_CONFIG)

        val primaryColor = getPrimaryColorFromConfig(bitmap, config)
        ToolsLog.log(
            LogCategory.CANVAS_BG, TAG,
            "computeSingleGradient: primaryColor=0x${Integer.toHexString(primaryColor)} " +
                    "R=${Color.red(primaryColor)} G=${Color.green(primaryColor)} B=${Color.blue(primaryColor)}"
        )

        // 计算渐变颜色
        val (c, i) = computeGradientLightDarkFromRanges(primaryColor, config.ranges)
                        ?: Pair(primaryColor, primaryColor)

        ToolsLog.log(
            LogCategory.CANVAS_BG, TAG,
            "computeSingleGradient: result first=0x${Integer.toHexString(c)} second=0x${Integer.toHexString(i)}"
        )

        // When no range matches, or the matched range has fewer than two rules, both ends equal
        // the primary color, which gives a flat background.
        return Triple(c, i, primaryColor)
    }

    /**
     * 上下渐变计算：按 top / bottom 配置分别提取主色
     */
    private fun computeDualGradient(bitmap: Bitmap): Triple<Int, Int, Int> {
        val topConfig = DimAlbumColorConfig.DIM_CONFIG
        // Top and bottom each come from their own settings key with their own default, so each can
        // use a different crop and different lightness ranges.
        val topConfig2 = SettingsManager.getPrimaryProvider().getSettingOrDefault(
            SocialAlbumColorExtractionConfig::class.java,
            DimAlbumColorConfig.DIM_CONFIG,  // 提供默认值，当配置项未设置时使用
            "story_album_to_editor_new_gradient_background_config_dual_top", // 配置键名
            true
        ) ?: DimAlbumColorConfig.DIM_CONFIG

        val bottomConfig = DarkAlbumColorConfig.DARK_CONFIG
        val bottomConfig2 = SettingsManager.getPrimaryProvider().getSettingOrDefault(
            SocialAlbumColorExtractionConfig::class.java,
            DarkAlbumColorConfig.DARK_CONFIG,  // 提供默认值，当配置项未设置时使用
            "story_album_to_editor_new_gradient_background_config_dual_bottom", // 配置键名
            true
        ) ?: DarkAlbumColorConfig.DARK_CONFIG

        // These are two separate extractions over the same bitmap, and each config's crop fields
        // decide which region is sampled.
        val topPrimaryColor = getPrimaryColorFromConfig(bitmap, topConfig2)
        val bottomPrimaryColor = getPrimaryColorFromConfig(bitmap, bottomConfig2)

        ToolsLog.log(
            LogCategory.CANVAS_BG, TAG,
            "computeDualGradient: topPrimary=0x${Integer.toHexString(topPrimaryColor)} bottomPrimary=0x${Integer.toHexString(bottomPrimaryColor)}"
        )

        // An empty ranges list keeps the raw extracted color. Otherwise only its OKLCh lightness
        // is changed, by the first rule of the matching range.
        val topColor = if (topConfig2.ranges.isNotEmpty()) {
            applyRangeRuleSingle(topPrimaryColor, topConfig2.ranges)
        } else {
            topPrimaryColor
        }
        
        val bottomColor = if (bottomConfig2.ranges.isNotEmpty()) {
            applyRangeRuleSingle(bottomPrimaryColor, bottomConfig2.ranges)
        } else {
            bottomPrimaryColor
        }

        ToolsLog.log(
            LogCategory.CANVAS_BG, TAG,
            "computeDualGradient: result first=0x${Integer.toHexString(topColor)} second=0x${Integer.toHexString(bottomColor)}"
        )

        // The third element is the top color before any range rule is applied, not the bottom
        // color.
        return Triple(topColor, bottomColor, topPrimaryColor)
    }


    private companion object {
        private const val TAG = "SocCanvasBgColor"
        /**
         * Multiplier applied to each RGB channel of the default gray; it is used only for the
         * invalid-bitmap result.
         */
        private const val DEFAULT_PRIMARY_OPACITY = 0.8f
        private val DEFAULT_PRIMARY_COLOR = Color.rgb(102, 102, 102) // rgba(102,102,102,1)
    }


    /**
     * 应用单值范围规则（用于 top_bottom 模式）
     * @param inputColor 输入颜色
     * @param ranges 范围配置列表
     * @return 应用范围规则后的颜色
     */
    private fun applyRangeRuleSingle(
        inputColor: Int,
        ranges: List<SocialAlbumColorExtractionConfig.Range>
    ): Int {
        // Indices 0, 1 and 2 hold lightness, chroma and hue. Chroma and hue pass through
        // unchanged, so the result keeps the input's hue.
        val oklch = FlyMainColor.rgbToOklch(inputColor)
        val mainL = oklch[0]
        val mainC = oklch[1]
        val mainH = oklch[2]
        
        // 根据亮度找到对应的 range
        val targetRange = findMatchingRange(mainL, ranges)
        
        // If no range matches, or the matched range has no rules, the input color is returned
        // untouched.
        if (targetRange == null || targetRange.rules.isEmpty()) {
            ToolsLog.log(
                LogCategory.CANVAS_BG, TAG,
                "applyRangeRuleSingle: no matching range or empty rules, returning original color"
            )
            return inputColor
        }
        
        // 使用第一个 rule
        val rule = targetRange.rules[0]
        // Only rules[0] is read here; any further rules in the range are ignored in this mode.
        val adjustedL = applyRuleToL(mainL, rule)
        
        ToolsLog.log(
            LogCategory.CANVAS_BG, TAG,
            "applyRangeRuleSingle: L=$mainL -> adjustedL=$adjustedL (threshold=${targetRange.threshold})"
        )

        val resultColor = oklchToRgb(adjustedL, mainC, mainH)
        
        return resultColor
    }

    /**
     * 找到匹配的 range：满足 mainL >= threshold，按阈值从高到低选择第一个
     */
    private fun findMatchingRange(
        mainL: Float,
        ranges: List<SocialAlbumColorExtractionConfig.Range>
    ): SocialAlbumColorExtractionConfig.Range? =
        ranges.asSequence()
            .filterNotNull()
            .sortedByDescending { it.threshold }
            .firstOrNull { it.threshold <= mainL }

    /**
     * 根据配置提取主色
     */
    private fun getPrimaryColorFromConfig(
        bitmap: Bitmap,
        config: SocialAlbumColorExtractionConfig
    ): Int {
        val mainColorConfig = config.mainColorConfig
        
        // The config's main-color fields are copied one to one into the extractor parameters.
        val params = ColorExtractor.ColorParams(
            mergingTolerance = mainColorConfig.mergingTolerance,
            lightnessAddition = mainColorConfig.lightnessAddition,
            cLeft = mainColorConfig.cLeft,
            cRight = mainColorConfig.cRight,
            iLeft = mainColorConfig.iLeft,
            iRight = mainColorConfig.iRight,
            strategyThreshold = mainColorConfig.strategyThreshold
        )
        
        // 计算裁剪区域
        val region: Rect = if (mainColorConfig.cropW > 0 && mainColorConfig.cropH > 0) {
            // A crop applies only when both cropW and cropH are positive; otherwise the whole
            // bitmap is sampled. Crop values are fractions of the bitmap size: for a 100x200
            // bitmap with cropX 0.1, cropY 0.5, cropW 0.8 and cropH 0.5, this gives x=10, y=100,
            // right=90 and bottom=200.
            val x = (mainColorConfig.cropX * bitmap.width).toInt().coerceIn(0, bitmap.width - 1)
            val y = (mainColorConfig.cropY * bitmap.height).toInt().coerceIn(0, bitmap.height - 1)
            // Right and bottom are coerced to at least x+1 and y+1 and at most the bitmap size.
            // This keeps the rectangle at least one pixel wide and high and inside the bitmap,
            // even when the crop reaches past an edge.
            val right = ((mainColorConfig.cropX + mainColorConfig.cropW) * bitmap.width).toInt()
                .coerceIn(x + 1, bitmap.width)
            val bottom = ((mainColorConfig.cropY + mainColorConfig.cropH) * bitmap.height).toInt()
                .coerceIn(y + 1, bitmap.height)
            Rect(x, y, right, bottom)
        } else {
            // 无裁剪，使用整张图片
            Rect(0, 0, bitmap.width, bitmap.height)
        }
        
        ToolsLog.log(
            LogCategory.CANVAS_BG, TAG,
            "getPrimaryColorFromConfig: bitmap=${bitmap.width}x${bitmap.height} rect=[${region.left},${region.top},${region.right},${region.bottom}] cropW=${mainColorConfig.cropW} cropH=${mainColorConfig.cropH}"
        )

        // 提取主色
        val primaryColor = ColorExtractor.getDominantColor(bitmap, region, params)
        
        ToolsLog.log(
            LogCategory.CANVAS_BG, TAG,
            "getPrimaryColorFromConfig: result=0x${Integer.toHexString(primaryColor)} R=${Color.red(primaryColor)} G=${Color.green(primaryColor)} B=${Color.blue(primaryColor)}"
        )
        
        return primaryColor
    }

    /**
     * 基于配置规则计算渐变颜色（用于单色模式）
     * 返回：Pair(light, dark) 分别对应渐变的较亮和较暗颜色；无可用规则时返回 null
     */
    private fun computeGradientLightDarkFromRanges(
        inputColor: Int,
        ranges: List<SocialAlbumColorExtractionConfig.Range>,
    ): Pair<Int, Int>? {
        // Returns null in three cases: no ranges, no range whose threshold the lightness reaches,
        // or a matched range with fewer than two rules. The caller then uses the primary color for
        // both ends.
        if (ranges.isEmpty()) {
            return null
        }

        // 将输入颜色转换为 OKLCh
        val oklch = FlyMainColor.rgbToOklch(inputColor)
        val mainL = oklch[0]  // 亮度
        val mainC = oklch[1]  // 饱和度
        val mainH = oklch[2]  // 色相

        ToolsLog.log(
            LogCategory.CANVAS_BG, TAG,
            "computeGradientLightDarkFromRanges: primaryColor=0x${Integer.toHexString(inputColor)} " +
                    "oklch L=$mainL C=$mainC H=$mainH (ranges.size=${ranges.size})"
        )

        // findMatchingRange skips null entries, sorts thresholds from high to low and takes the
        // first at or below L, which is the highest reachable threshold. With thresholds 0, 0.4
        // and 0.7 and L=0.55, the 0.4 range is chosen; with L below every threshold the result is
        // null. The sort is stable, so among equal thresholds the earlier list entry wins.
        val targetRange = findMatchingRange(mainL, ranges)

        if (targetRange == null) {
            ToolsLog.log(
                LogCategory.CANVAS_BG, TAG,
                "computeGradientLightDarkFromRanges: no range matched (lightness=$mainL)"
            )
            return null
        }

        if (targetRange.rules.size < 2) {
            ToolsLog.log(LogCategory.CANVAS_BG, TAG,
                "computeGradientLightDarkFromRanges: range.rules.size=${targetRange.rules.size} < 2, returning null"
            )
            return null
        }

        // Rules are taken by position: rule 0 gives the light end and rule 1 the dark end. Nothing
        // here checks that the first result is actually lighter, and any extra rules are ignored.
        val rule1 = targetRange.rules[0]
        val rule2 = targetRange.rules[1]

        // 第一个 rule 得到较亮的亮度，第二个 rule 得到较暗的亮度
        val lightL = applyRuleToL(mainL, rule1)
        val darkL = applyRuleToL(mainL, rule2)

        ToolsLog.log(
            LogCategory.CANVAS_BG, TAG,
            "computeGradientLightDarkFromRanges: matched threshold=${targetRange.threshold} lightL=$lightL darkL=$darkL"
        )

        val highlightRGB = oklchToRgb(lightL, mainC, mainH)
        val darkRGB = oklchToRgb(darkL, mainC, mainH)

        ToolsLog.log(
            LogCategory.CANVAS_BG, TAG,
            "computeGradientLightDarkFromRanges: lightColor=0x${Integer.toHexString(highlightRGB)} darkColor=0x${Integer.toHexString(darkRGB)}"
        )

        return Pair(highlightRGB, darkRGB)
    }

    /**
     * 应用单个规则到 L 值
     */
    private fun applyRuleToL(mainL: Float, rule: SocialAlbumColorExtractionConfig.Range.Rule): Float {
        // With no offset, L is kept as it is. Each bound is first clamped into 0..1, and missing
        // bounds default to 0 and 1. Example: L=0.5, offsetL=0.2 and maxL=0.6 give 0.7, which is
        // clamped to 0.6.
        val offsetL = rule.offsetL
        val minL = rule.minL
        val maxL = rule.maxL

        // 应用偏移
        var result = if (offsetL != null) {
            mainL + offsetL
        } else {
            mainL
        }

        // 应用边界限制（缺省 0~1）
        val lower = minL?.let { it.coerceIn(0f, 1f) } ?: 0f
        val upper = maxL?.let { it.coerceIn(0f, 1f) } ?: 1f
        // When minL ends up above maxL, the lower bound drops to 0, because coerceIn throws on an
        // inverted range. For example, minL 0.8 and maxL 0.3 clamp the result into 0..0.3.
        result = result.coerceIn(if (lower <= upper) lower else 0f, upper)

        ToolsLog.log(
            LogCategory.CANVAS_BG, TAG,
            "applyRuleToL: mainL=$mainL offsetL=${rule.offsetL} minL=${rule.minL} maxL=${rule.maxL} -> $result"
        )

        return result
    }

    /**
     * 将 OKLCh 转换为 RGB
     */
    private fun oklchToRgb(l: Float, c: Float, h: Float): Int {
        // A hue between 0 and 1 is taken as a fraction of a full turn and scaled to degrees, so
        // 0.25 becomes 90. Any other value is used as degrees already.
        val hDegrees = if (h in 0f..1f) {
            (h * 360f).toDouble()
        } else {
            h.toDouble()
        }

        val oklchColor = OklchColor(l.toDouble(), c.toDouble(), hDegrees)
        val oklab = oklchColor.toOklab()
        val rgb = oklab.toRgb()

        // The conversion can produce channels outside 0..1 for out-of-gamut colors, so each
        // channel is scaled to 0..255, rounded and clamped.
        val result = Color.rgb(
            (rgb.r * 255.0).roundToInt().coerceIn(0, 255),
            (rgb.g * 255.0).roundToInt().coerceIn(0, 255),
            (rgb.b * 255.0).roundToInt().coerceIn(0, 255)
        )

        ToolsLog.log(
            LogCategory.CANVAS_BG, TAG,
            "oklchToRgb: in L=$l C=$c H=$h (hDeg=$hDegrees) -> 0x${Integer.toHexString(result)}"
        )

        return result
    }
}
