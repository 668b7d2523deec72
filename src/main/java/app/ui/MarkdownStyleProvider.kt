/*
 * Builds and caches `MarkDownInfo` style objects for markdown rendering, with theme colors
 * resolved from a `Context` and set to 0 when an attribute does not resolve. `getStyle` takes a
 * `StyleKey` and returns a per-key style from a concurrent map, or, when the key is null, a lazily
 * built light or dark default chosen by the caller's dark mode. `buildDefaultStyle` puts the base
 * style together from the provider lambdas and fixed dp sizes. `applySpaceHighlight` then copies a
 * style with page or compact spacing, font size tables and feature-flag values, but only for
 * experiment group 1. `applyFromCurrentActivity` passes it the foreground activity.
 * `createIconBitmap` renders a tinted icon into a rotated bitmap.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Typeface
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

object MarkdownStyleProvider {

    /**
     * `getStyle` is the only code that fills this map, and only through `getOrPut`. Nothing here
     * removes entries, so a key's style keeps the colors it resolved the first time.
     */
    private val styleCache: ConcurrentHashMap<StyleKey, MarkDownInfo> by lazy { ConcurrentHashMap() }
    /**
     * Returns an `InsetsConfig` with every field set to 0 whatever the context.
     * `buildDefaultStyle` uses it as `headingConfig`.
     */
    private val fontSizeProvider: (Context) -> InsetsConfig = { _ ->
        InsetsConfig(
            textColor = 0,
            textHeight = 0,
            lineColor = 0,
            lineWidth = 0
        )
    }
    /**
     * The Boolean argument is ignored, so the style depends only on the context's theme.
     * `buildDefaultStyle` uses this for `paddedSpanStyleParams`.
     */
    private val quoteStyleProvider: (Context, Boolean?) -> PaddedSpanStyle = { context, _ ->
        val textColor = resolveColor(R.attr.a14, context) ?: 0

        PaddedSpanStyle(
            spanStyleParams = SpanStyleParams(),
            textColor = textColor
        )
    }
    private val listStyleProvider: (Context, Boolean) -> PaddedSpanStyle = { context, _ ->
        val bulletColor = resolveColor(R.attr.a0s, context) ?: 0

        PaddedSpanStyle(
            spanStyleParams = SpanStyleParams(),
            textColor = bulletColor
        )
    }
    /**
     * Gives a rounded, borderless highlight with a 3dp radius and no padding. The color comes from
     * the theme.
     */
    private val codeStyleProvider: (Context) -> HighlightThemeConfig = { context ->
        HighlightThemeConfig(
            highlightTextColor = resolveColor(R.attr.a13, context) ?: 0,
            radius = 3.dp.dpToPx(),
            padding = 0,
            withBorder = false,
            isRounded = true
        )
    }
    private val iconTint = { R.attr.a0u }
    private val titleTypeface by lazy { Typeface.DEFAULT_BOLD }
    private val bodyTypeface by lazy { Typeface.create("sans-serif-medium", Typeface.NORMAL) }
    /**
     * A fixed 8dp value that ignores its context.
     */
    private val spacingProvider: (Context) -> Int = { _ ->
        8.dp.dpToPx()
    }
    private val linkColorProvider: (Context, Boolean?) -> Int = { context, _ ->
        resolveColor(R.attr.a12, context) ?: 0
    }

    /**
     * The flag is checked on every call, not cached, so a change in `EmphasisExpandFlag` shows up
     * the next time the lambda runs.
     */
    private val headingProvider: (Context) -> FontStyleConfig = { context ->
        FontStyleConfig(
            color = if (EmphasisExpandFlag.isEnabled()) {
                resolveColor(R.attr.a0u, context) ?: 0
            } else {
                resolveColor(R.attr.a10, context) ?: 0
            },
            typeface = bodyTypeface
        )
    }
    private val emphasisProvider: (Context) -> FontStyleConfig = { context ->
        FontStyleConfig(
            color = if (EmphasisExpandFlag.isEnabled()) {
                resolveColor(R.attr.a0u, context) ?: 0
            } else {
                resolveColor(R.attr.a10, context) ?: 0
            },
            typeface = bodyTypeface
        )
    }
    private val textColorProvider: (Context) -> Int = { context ->
        resolveColor(R.attr.a0w, context) ?: 0
    }
    /**
     * `dividerThickness` is declared further down. Reading it here works because a lambda body
     * only runs when it is invoked, after the object's initializers have finished.
     */
    private val tableStyleProvider: (Context, Boolean?) -> SpanStyleParams = { context, _ ->
        SpanStyleParams().apply {
            codeColor = resolveColor(R.attr.a13, context) ?: 0
            headingColor = resolveColor(R.attr.a0w, context) ?: 0
            dividerWidth = dividerThickness
        }
    }
    private val tableRowProvider = {
        24.dp.dpToPx()
    }
    /**
     * Each call builds a new 14dp warning drawable for errors. The image height comes from
     * `tableRowProvider`, which is 24dp.
     */
    private val imageStyleProvider: (Context, Boolean?) -> ImageConfig = { context, _ ->
        ImageConfig(
            errorDrawable = IconDrawableBuilder().apply {
                iconRes = R.raw.icon_warning
                tintAttr = R.attr.a0t
                width = (14.dp).dpToPx()
                height = (14.dp).dpToPx()

            }.build(context),
            height = tableRowProvider()
        )
    }
    private val blockquoteProvider = {
        8.dp.dpToPx()
    }
    /**
     * These lazy values are computed once, on first access, and reused after that.
     */
    private val cellPaddingValue by lazy {
        8.dp.dpToPx()
    }
    private val rowHeightValue by lazy {
        tableRowProvider()
    }
    /**
     * Resolved against the application context from `AppContextHolder` on first access and then
     * kept. A later theme change in an activity does not update it.
     */
    private val borderColorValue by lazy {
        resolveColor(R.attr.a0y, AppContextHolder.get()) ?: 0
    }
    private val backgroundColorValue by lazy {
        resolveColor(R.attr.a14, AppContextHolder.get()) ?: 0
    }
    /**
     * 200dp after conversion. `getMaxWidth` exposes it through `toInt`.
     */
    private val tableMaxWidth by lazy {
        200.dp.dpToPx()
    }
    /**
     * Unlike the lazy values above, this is computed eagerly when the object initializes.
     */
    private val dividerThickness = 1.5.dp.dpToPx()
    /**
     * Both defaults are built from the application context with a null key, so
     * `quoteStyleProvider` receives null for its flag. `getStyle` decides which one to return from
     * the caller's own dark mode.
     */
    private val lightDefaultStyle = lazy<MarkDownInfo?> {
        buildDefaultStyle(AppContextHolder.get(), null)
    }
    private val darkDefaultStyle = lazy<MarkDownInfo?> {
        buildDefaultStyle(AppContextHolder.get(), null)
    }
    /**
     * These three typefaces are resolved eagerly when the object is first used.
     * `buildDefaultStyle` uses `titleFont` as the heading typeface.
     */
    private val headingFont: Typeface = TextFontHolder().apply { setFontType(61) }.typeface
    private val titleFont: Typeface = TextFontHolder().apply { setFontType(63) }.typeface
    private val codeFont: Typeface = TextFontHolder().apply { setFontType(62) }.typeface
    /**
     * Maps a scale factor to a size. `applySpaceHighlight` chooses this table when `isPage` is
     * false. Each size here is one less than the `lightSizeMap` entry for the same key; for
     * example, 1.0f gives 21 here and 22 there. The keys are Floats, so a lookup only hits on an
     * exact match.
     */
    private val darkSizeMap = lazy {
        mapOf(
            0.5f to 12,
            0.6f to 13,
            0.7f to 15,
            0.75f to 16,
            0.8f to 17,
            0.9f to 19,
            1.0f to 21,
            1.1f to 23,
            1.2f to 24,
            1.3f to 26,
            1.4f to 28,
            1.5f to 30,
            1.6f to 32,
            1.8f to 36,
            2.0f to 40,
            2.2f to 44,
            2.3f to 46,
            2.4f to 48
        )
    }
    /**
     * `applySpaceHighlight` chooses this table when `isPage` is true. For example, 1.5f maps to
     * 31.
     */
    private val lightSizeMap = lazy {
        mapOf(
            0.5f to 13,
            0.6f to 14,
            0.7f to 16,
            0.75f to 17,
            0.8f to 18,
            0.9f to 20,
            1.0f to 22,
            1.1f to 24,
            1.2f to 25,
            1.3f to 27,
            1.4f to 29,
            1.5f to 31,
            1.6f to 33,
            1.8f to 37,
            2.0f to 41,
            2.2f to 45,
            2.3f to 47,
            2.4f to 49
        )
    }

    /**
     * When the experiment group is not 1, the input is returned as it is. Otherwise it returns a
     * copy in which page (`isPage` true) or compact values replace spacing, scale, highlight, flag
     * and handler fields; every other field keeps its input value. The context can be null, and
     * then the highlight color falls back to 0.
     */
    fun applySpaceHighlight(
        context: Context?,
        markDownInfo: MarkDownInfo,
        isPage: Boolean
    ): MarkDownInfo {
        // The comparison with true yields false if the switch is null.
        val isHighlightSpaceEnable =
            ServiceManager.get().getService(LocalTestApi::class.java).searchMarkdownSpaceHighlightSwitch == true
        if (MarkdownSpaceExperiment.group.value == 1) {
            // Six widths, one for each level. Pages use 24, 20, then 17s, and compact mode uses 15
            // throughout.
            val spaces = if (isPage) {
                listOf(24, 20, 17, 17, 17, 17)
            } else {
                listOf(15, 15, 15, 15, 15, 15)
            }
            // Only pages get ratios. In compact mode `spaceWidthRatio` is set to null.
            val spaceRatios = if (isPage) {
                listOf(1.2f, 1.25f, 1.3f, 1.3f, 1.3f, 1.3f)
            } else {
                null
            }
            val spaceSizeConfig = SpaceSizeConfig(
                sizeMap = if (isPage) {
                    lightSizeMap.value
                } else {
                    darkSizeMap.value
                })
            // Page headings scale by 1.5 and compact ones by 1.3. The copy below also sets
            // `isCompact` to the inverse of `isPage`.
            val headingScale = if (isPage) {
                1.5f
            } else {
                1.3f
            }
            // Pages get a 12dp block margin and compact mode gets 8dp.
            val blockMargin = if (isPage) {
                12.dp.dpToPx()
            } else {
                8.dp.dpToPx()
            }
            val isHorizontalEnable = HorizontalScrollFlag.isEnabled()
            val isEmphasisExpand = EmphasisExpandFlag.isEnabled()
            // True only when `EmphasisExpandFlag` is on, `IntConfigIsOne` is off and the layout is
            // right-to-left. `isLeftTableEnable` below uses the same three conditions.
            val leftEmphasisExpand =
                EmphasisExpandFlag.isEnabled() && !IntConfigIsOne.isOn() && RtlUtils.isRtl()
            // Resolves the highlight border color only when a context exists. A null context or an
            // unresolved attribute gives 0.
            val lineColor = (if (context != null) resolveColor(R.attr.z9, context) else null) ?: 0
            val highlightThemeConfig = HighlightThemeConfig(
                highlightTextColor = lineColor,
                radius = 0,
                padding = 0,
                withBorder = true,
                isRounded = true
            )
            val isLeftTableEnable =
                EmphasisExpandFlag.isEnabled() && !IntConfigIsOne.isOn() && RtlUtils.isRtl()
            val styleSettingEnabled = MarkdownStyleSetting.enabled.value
            val extraParams = mapOf("is_page" to isPage)
            // A new list on every call, so any handlers already on the input style are replaced,
            // and it stays empty unless `SearchInlineViewFlag` is on.
            val customViewHandlers = ArrayList<MarkdownCustomViewHandler>()
            if (SearchInlineViewFlag.isEnabled()) {
                customViewHandlers.add(SearchInlineViewHandler(isPage))
            }
            return markDownInfo.copy(
                customViewHandlers = customViewHandlers,
                headingScale = headingScale,
                highlightConfig = highlightThemeConfig,
                spaceWidthList = spaces,
                spaceWidthRatio = spaceRatios,
                isCompact = !isPage,
                blockMargin = blockMargin,
                searchShellSwitch = isHighlightSpaceEnable,
                isHorizontalScroll = isHorizontalEnable,
                spaceSizeConfig = spaceSizeConfig,
                isEmphasisExpandEnable = isEmphasisExpand,
                isEmphasisLeftExpandEnable = leftEmphasisExpand,
                styleSettingEnabled = styleSettingEnabled,
                isTableExpandEnable = isLeftTableEnable,
                extraParams = extraParams
            )
        }
        return markDownInfo
    }

    /**
     * If no foreground holder or activity exists, the context is null and the highlight color in
     * `applySpaceHighlight` becomes 0.
     */
    fun applyFromCurrentActivity(
        config: MarkDownInfo,
        isPage: Boolean
    ): MarkDownInfo {
        val holder = ActivityStack.getForegroundHolder()
        val topContext: Activity? = holder?.activity
        return applySpaceHighlight(topContext, config, isPage)
    }

    /**
     * The key only supplies `isDark`, which `quoteStyleProvider` ignores, so two keys with the
     * same context give equal styles. The sizes are fixed dp values, and `body1Size` is passed as
     * a dp value without conversion.
     */
    fun buildDefaultStyle(context: Context, key: StyleKey?): MarkDownInfo {
        return MarkDownInfo(
            paddedSpanStyleParams = quoteStyleProvider(context, key?.isDark),
            spaceWidthList = listOf(32, 20, 17, 17, 17, 17),
            headingConfig = fontSizeProvider(context),
            paragraphLineSpacingMulti = 6.dp.dpToPx(),
            dividerHeight = 0.6.dp.dpToPx(),
            indentSpan = 20.dp.dpToPx(),
            highlightConfig = HighlightThemeConfig(
                highlightTextColor = textColorProvider(context),
                radius = 3.dp.dpToPx(),
                padding = 0,
                withBorder = true,
                isRounded = false
            ),
            headingScale = 1.5f,
            headingTypeface = titleFont,
            scrollableCodeHeight = 24.dp.dpToPx(),
            body1Size = 16.dp
        )
    }

    // Draws the icon into a bitmap and returns it rotated by 180 degrees
    fun createIconBitmap(
        context: Context?,
        iconRes: Int,
        width: Int,
        height: Int
    ): Bitmap {
        // A null context falls back to the application context for resolving the tint.
        val realContext = context ?: AppContextHolder.get()
        val rotateAngle: Int? = 180
        val iconDrawable: TuxIconDrawable = IconDrawableBuilder().apply {
            this.iconRes = iconRes
            tintAttr = R.attr.a0u
            this.width = width
            this.height = height
        }.build(realContext)
        // The bitmap's dimensions come from the drawable's `LIZJ()` and `LIZIZ()`, while the
        // drawing bounds use the requested width and height.
        val bitmap = Bitmap.createBitmap(
            iconDrawable.LIZJ(),
            iconDrawable.LIZIZ(),
            Bitmap.Config.ARGB_8888
        )

        Canvas(bitmap).apply {
            iconDrawable.setBounds(0, 0, width, height)
            iconDrawable.draw(this)
        }

        // `createBitmap` with a matrix makes a new, filtered bitmap from the source. The source
        // may be recycled only after that copy exists, because the copy reads its pixels. The
        // recycle is then recorded with `BitmapCrashChecker`.
        return rotateAngle?.let {
            val matrix = Matrix().apply { postRotate(it.toFloat()) }
            Bitmap
                .createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                .also { rotatedBitmap ->
                    bitmap.recycle()
                    BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                }
        } ?: bitmap
    }

    /**
     * A non-null key goes through the cache and is built with the caller's context on a miss. A
     * null key uses the shared lazy default that matches this context's dark mode. If that default
     * is null, a style is built fresh and not stored.
     */
    fun getStyle(context: Context, key: StyleKey?): MarkDownInfo {
        return if (key != null) {
            styleCache.getOrPut(key) { buildDefaultStyle(context, key) }
        } else {
            val defaultStyle = if (context.isDarkMode()) {
                darkDefaultStyle.value
            } else {
                lightDefaultStyle.value
            }
            defaultStyle ?: buildDefaultStyle(context, null)
        }
    }

    /**
     * The result is the 200dp table width converted once and kept in `tableMaxWidth`.
     */
    fun getMaxWidth(): Int {
        return tableMaxWidth.toInt()
    }
}
