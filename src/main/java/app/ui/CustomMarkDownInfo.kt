/*
 * Holds one immutable set of markdown rendering options covering images, HTML tag handlers, code
 * blocks, LaTeX, lists, headings, quotes, tables, links, thematic breaks, scroll bars and debug
 * switches. It only stores values and has no logic of its own. Every property has a default, so
 * callers can pass just the options they need as named arguments. Derived variants come from the
 * generated copy(), which leaves the original unchanged.
 */
package app.ui

import android.graphics.Typeface
import com.larus.business.markdown.api.model.BgListItemConfig
import com.larus.business.markdown.api.model.CodeBlockConfig
import com.larus.business.markdown.api.model.InlineCodeConfig
import com.larus.business.markdown.api.model.ListItemConfig
import com.larus.business.markdown.api.model.TableConfig
import com.larus.business.markdown.api.model.TaskListConfig

/**
 * As a data class, equals and hashCode cover every constructor property, including the lists, the
 * payloads map and the Typeface references, so two instances compare equal only when all options
 * match. Most defaults are false, zero, null or empty. Only four depart from that:
 * enableCodeCopyButton, useSubscribedColor and linkUnderlined default to true, and textLineSpace
 * defaults to 1.5f, so an instance built with no arguments still sets those four.
 */
data class CustomMarkDownInfo(
    val imgCornerRadius: Int = 0,
    val imgBgColor: Int? = null,
    val htmlTagHandlerList: List<CustomTagHandler> = emptyList(),
    val codeCopyTitle: String = "",
    val enableCodeCopyButton: Boolean = true,
    val useSubscribedColor: Boolean = true,
    val latexSize: Float = 0f,
    val codeTitleSize: Int = 0,
    val latexColor: Int = 0,
    val listItemColor: Int = 0,
    val disableLooseListMargin: Boolean = false,
    val textLineSpace: Float = 1.5f,
    val bulletWidth: Int = 0,
    val bulletListItemStrokeWidth: Int = 0,
    val blockLeadingMargin: Int = 0,
    val highlightThemeConfig: HighlightThemeConfig? = null,
    val tableTextSize: Float = 0f,
    val tableTheme2: PaddedSpanStyle? = null,
    val headingTextSizeDp: List<Int>? = null,
    val headingLineSpaceMulti: List<Float>? = null,
    val headingTypefaceList: List<Typeface>? = null,
    val diffDp: Int = 0,
    val headingTypeface: Typeface? = null,
    val isNormalLineHeight: Boolean = false,
    val quoteThemeConfig: InsetsConfig? = null,
    val minImgWidthHeight: Int = 0,
    val bgListItemConfig: BgListItemConfig? = null,
    val paragraphLineHeight: Int = 0,
    val enableDebug: Boolean = false,
    val enableTakoSpaceDebug: Boolean = false,
    val linkColor: Int = 0,
    val linkUnderlined: Boolean = true,
    val useLinkStyleForImage: Boolean = false,
    val linkTypeface: Typeface? = null,
    val linkTypefaceInQuote: Typeface? = null,
    val useNewSupStyle: Boolean = false,
    val customSpaceConfig: MapStyleConfig? = null,
    val codeBlockConfig: CodeBlockConfig? = null,
    val tableConfig: TableConfig? = null,
    val bulletDrawWithText: Boolean = false,
    val disableStrongEmphasis: Boolean = false,
    val clickLogicV2OfReplacementMethod2: Boolean = false,
    val thematicBreakColor: Int? = null,
    val thematicBreakHeight: Int? = null,
    val inlineCodeConfig: InlineCodeConfig? = null,
    val taskListConfig: TaskListConfig? = null,
    val listItemConfig: ListItemConfig? = null,
    val enableHandleSupByTagHandler: Boolean = false,
    val isCustomRTL: Boolean = false,
    val strongEmphasisTypeface: Typeface? = null,
    val payloads: Map<String, Any>? = null,
    val fixMixCardRtlFlash: Boolean = false,
    val placeHolderLayoutOpt: Boolean = false,
    val fixMixCardSupNewLine: Boolean = false,
    val scrollBarTheme: ScrollBarTheme? = null,
)
