/*
 * Produces markdown styles by passing a base `MarkDownInfo` (heading scale 1.3) through a chain of
 * `with*` functions. Each one returns a copy with one group of fields replaced and leaves the rest
 * alone. `buildStyle` fixes the order: heading, theme text, spacing, code block, highlight, task
 * list, then table. An inline view handler is added when a search flag is set. `getCachedStyle`
 * keeps four built styles in plain fields, chosen by the context's dark mode and the `isDark`
 * argument. Colors come from theme attributes, with 0 used when one does not resolve.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import com.bytedance.tux.drawable.TuxIconDrawable
import com.larus.business.markdown.api.model.CodeBlockConfig
import com.larus.business.markdown.api.model.CodeStyle
import com.larus.business.markdown.api.model.TableConfig
import com.larus.business.markdown.api.model.TaskListConfig
import com.larus.business.markdown.api.model.TitleStyle
import com.ss.android.ugc.tiktok.lite.R

object MarkdownStyles {

    // One cached style per combination of system dark mode and the isDark flag
    private var darkConfig: MarkDownInfo? = null
    private var lightConfig: MarkDownInfo? = null
    private var pageDarkConfig: MarkDownInfo? = null
    private var pageLightConfig: MarkDownInfo? = null
    /**
     * Used only by `withTableConfig` as the table text color.
     */
    private val textStyleProvider = { context: Context ->
        resolveColor(R.attr.a0y, context) ?: 0
    }

    /**
     * The Boolean is ignored, so the heading color depends only on the context's theme.
     */
    private val headingColorProvider = { context: Context, _: Boolean ->
        resolveColor(R.attr.a10, context) ?: 0
    }

    private val codeColorProvider = { context: Context, isDark: Boolean ->
        if (isDark) {
            resolveColor(R.attr.a15, context) ?: 0
        } else {
            resolveColor(R.attr.a15, context) ?: 0
        }
    }

    /**
     * Computed once at initialization. `withTableConfig` copies it into each table's
     * `SpanStyleParams` and adds it to the minimum width.
     */
    private val dividerWidth = (1.5.dp).dpToPx()

    /**
     * Each typeface is created on first use and reused by every style built after that.
     */
    private val boldTypeface = lazy { Typeface.DEFAULT_BOLD }
    private val regularTypeface = lazy { Typeface.DEFAULT }
    private val mediumTypeface = lazy { Typeface.create("sans-serif-medium", Typeface.NORMAL) }
    private val italicTypeface = lazy { Typeface.create(Typeface.DEFAULT, Typeface.ITALIC) }

    /**
     * For example, dark mode on with `isDark` false reads `darkConfig`. A slot is filled on its
     * first use and never cleared here, so it keeps the colors and flag state from the context it
     * was first built with.
     */
    fun getCachedStyle(context: Context, isDark: Boolean): MarkDownInfo {
        val isDarkMode = context.isDarkMode()
        return if (isDarkMode && isDark) {
            pageDarkConfig ?: buildStyle(context, isDark = true).also { pageDarkConfig = it }
        } else if (isDarkMode && !isDark) {
            darkConfig ?: buildStyle(context, isDark = false).also { darkConfig = it }
        } else if (!isDarkMode && isDark) {
            pageLightConfig
                ?: buildStyle(context, isDark = true).also { pageLightConfig = it }
        } else {
            lightConfig ?: buildStyle(context, isDark = false).also { lightConfig = it }
        }
    }

    /**
     * The `CodeBlockConfig` is built from fixed positional arguments, so the result does not
     * depend on the input style or the theme. Any earlier `codeBlockConfig` is replaced.
     */
    fun withCodeBlockStyle(
        style: MarkDownInfo
    ): MarkDownInfo {
        return style.copy(
            codeBlockConfig = CodeBlockConfig(
                null, null, 15, false, "", false, null, TitleStyle.NORMAL, CodeStyle.NORMAL, null, null, null,
                0, null, false, false, null, null, null, null, 1.5f
            )
        )
    }

    /**
     * Builds a bordered, rounded highlight with a 3dp radius and 1dp padding, colored from the
     * theme or 0 if the attribute does not resolve.
     */
    fun withHighlightStyle(
        context: Context,
        style: MarkDownInfo,
        isDark: Boolean
    ): MarkDownInfo {
        val highlightConfig = HighlightThemeConfig(
            highlightTextColor = if (isDark) {
                resolveColor(R.attr.z9, context)
            } else {
                resolveColor(R.attr.z9, context)
            } ?: 0,
            radius = 3.dp.dpToPx(),
            padding = 1.dp.dpToPx(),
            withBorder = true,
            isRounded = true
        )

        return style.copy(
            highlightConfig = highlightConfig
        )
    }

    /**
     * Sets the body text color from the theme. Bold text uses the medium sans-serif face rather
     * than `DEFAULT_BOLD`, and regular text uses `Typeface.DEFAULT`.
     */
    fun withThemeTextStyle(
        context: Context,
        style: MarkDownInfo,
        isDark: Boolean
    ): MarkDownInfo {

        val textColor = if (isDark) {
            resolveColor(R.attr.a0x, context)
        } else {
            resolveColor(R.attr.a0x, context)
        } ?: 0

        return style.copy(
            textColor = textColor,
            boldTypeface = mediumTypeface.value,
            regularTypeface = regularTypeface.value
        )
    }

    /**
     * Uses the same line spacing, divider height and indent values as
     * `MarkdownStyleProvider.buildDefaultStyle`.
     */
    fun withSpacingStyle(style: MarkDownInfo): MarkDownInfo {
        return style.copy(
            paragraphLineSpacingMulti = 6.dp.dpToPx(),
            dividerHeight = 0.6.dp.dpToPx(),
            indentSpan = 20.dp.dpToPx()
        )
    }

    /**
     * The heading text and line colors both come from the same theme attribute. `lineWidth` is 0
     * and `textHeight` is 1.5dp after conversion.
     */
    fun withHeadingStyle(
        context: Context,
        style: MarkDownInfo,
        isDark: Boolean
    ): MarkDownInfo {

        val headingInsets = InsetsConfig(
            textColor = if (isDark) {
                resolveColor(R.attr.a0t, context)
            } else {
                resolveColor(R.attr.a0t, context)
            } ?: 0,
            textHeight = 1.5.dp.dpToPx(),
            lineColor = resolveColor(R.attr.a0t, context) ?: 0,
            lineWidth = 0
        )

        return style.copy(headingConfig = headingInsets)
    }

    /**
     * Replaces `paddedSpanStyleParams` and `tableConfig`. Because this is the last step in
     * `buildStyle`, it overwrites any padded span style set earlier.
     */
    fun withTableConfig(context: Context, style: MarkDownInfo, isDark: Boolean): MarkDownInfo {
        val spanStyle = SpanStyleParams().apply {
            headingColor = headingColorProvider(context, isDark)
            codeColor = codeColorProvider(context, isDark)
            dividerWidth = this@MarkdownStyles.dividerWidth
        }

        val spaceWidth = spanStyle.dividerWidth

        val maxCellWidth = 200.dp.dpToPx()
        val minCellWidth = 180.dp.dpToPx()
        // The minimum width is the converted 8dp plus the divider width, so a thicker divider
        // raises it.
        val minWidth = 8.dp.dpToPx() + spaceWidth
        val cellPadding = 8.dp.dpToPx()
        // These two paddings are passed as dp values without `dpToPx` conversion, unlike the other
        // sizes here.
        val vPadding = 12.dp
        val hPadding = 15.dp
        val textColor = textStyleProvider(context)
        val codeHighlightConfig = CodeHighlightConfig()
        val boldFont = boldTypeface.value
        val italicFont = italicTypeface.value

        return style.copy(
            paddedSpanStyleParams = PaddedSpanStyle(
                spanStyleParams = spanStyle,
                maxCellWidth = maxCellWidth,
                minCellWidth = minCellWidth,
                minWidth = minWidth,
                cellPadding = cellPadding,
                hPadding = hPadding,
                vPadding = vPadding,
                textColor = textColor,
                codeHighlightConfig = codeHighlightConfig,
                isHorizontalScroll = true,
                scrollWrapContent = false,
                boldTypeface = boldFont,
                italicTypeface = italicFont,
                headerRowCount = 1
            ),
            tableConfig = TableConfig(
                false, null, null, null, null, null, null, null, null, "", null, null, null, null, null,
                null, false, null, false, true, TitleStyle.LARGE, null, null, true
            )
        )
    }

    /**
     * Builds 15dp checked and unchecked icons, each tinted from its own theme attribute, with a
     * converted 8dp as the third `TaskListConfig` argument. New drawables are created on every
     * call.
     */
    fun withTaskListStyle(style: MarkDownInfo, context: Context): MarkDownInfo {

        val checkedIcon: TuxIconDrawable = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_tick_circle_fill
            tintAttr = R.attr.a0r
            width = (15.dp).dpToPx()
            height = (15.dp).dpToPx()
        }.build(context)

        val uncheckedIcon: TuxIconDrawable = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_circle
            tintAttr = R.attr.a0z
            width = (15.dp).dpToPx()
            height = (15.dp).dpToPx()
        }.build(context)

        return style.copy(
            taskListConfig = TaskListConfig(
                checkedIcon,
                uncheckedIcon,
                8.dp.dpToPx()
            )

        )
    }

    /**
     * A null context falls back to the top activity. If there is none, a plain `MarkDownInfo()` is
     * returned without any styling. The nested calls run from the innermost outward, starting from
     * `initialStyle`.
     */
    fun buildStyle(context: Context?, isDark: Boolean): MarkDownInfo {
        val realContext: Context = context
            ?: ActivityStack.getTopHolder()?.activity
            ?: return MarkDownInfo()

        val initialStyle = MarkDownInfo(
            headingScale = 1.3f
        )

        val styledConfig = withTableConfig(
            realContext,
            withTaskListStyle(
                withHighlightStyle(
                    realContext,
                    withCodeBlockStyle(
                        withSpacingStyle(
                            withThemeTextStyle(
                                realContext,
                                withHeadingStyle(realContext, initialStyle, isDark),
                                isDark
                            )
                        )
                    ),
                    isDark
                ),
                realContext
            ),
            isDark
        )

        // The flag is read when the style is built. Since `getCachedStyle` keeps the result, a
        // later flag change does not affect styles that are already cached. When the flag is on,
        // the handler list is replaced by one containing only `CustomInlineViewHandler`.
        if (SearchFlagUtils.isHighlightEnable.value) {
            return styledConfig.copy(customViewHandlers = listOf(CustomInlineViewHandler()))
        }
        return styledConfig
    }
}
