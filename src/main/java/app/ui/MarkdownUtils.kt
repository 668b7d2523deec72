package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.s
import com.larus.business.markdown.api.model.CodeBlockConfig
import com.larus.business.markdown.api.model.CodeStyle
import com.larus.business.markdown.api.model.CustomSpaceScene
import com.larus.business.markdown.api.model.InlineCodeConfig
import com.larus.business.markdown.api.model.ListItemConfig
import com.larus.business.markdown.api.model.TableConfig
import com.larus.business.markdown.api.model.TaskListConfig
import com.larus.business.markdown.api.model.TitleStyle
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.handler.TakoDataCollectionTagHandler
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.jvm.internal.AwS546S0100000_19

object MarkdownUtils {

    @JvmField
    val bodyTextSize = textSizeToPx(111)
    @JvmField
    val heading1Size = textSizeToPx(13)
    @JvmField
    val heading2Size = textSizeToPx(23)
    @JvmField
    val heading3Size = textSizeToPx(33)
    @JvmField
    val heading4Size = textSizeToPx(103)

    @JvmField
    val typefaceRegular = TypefaceBuilder().apply { setSize(13) }.getTypeface()
    @JvmField
    val typefaceSmall = TypefaceBuilder().apply { setSize(11) }.getTypeface()
    @JvmField
    val typefaceMedium = TypefaceBuilder().apply { setSize(12) }.getTypeface()

    @JvmField
    val minContentWidth = DimensionUtils2.toPx(DpConverter2.dp(200))

    @JvmField
    var enabled: Boolean = true

    @JvmField
    val lazyThemeColorAttr = LazyFactory2.createLazy(AFwS196S0000000_19.`get$arr$`(642))
    @JvmField
    val lazyHeadingStyle = LazyFactory2.createLazy(AFwS196S0000000_19.`get$arr$`(643))
    @JvmField
    val lazyListStyle = LazyFactory2.createLazy(AFwS196S0000000_19.`get$arr$`(640))
    @JvmField
    val lazyTableStyle = LazyFactory2.createLazy(AFwS196S0000000_19.`get$arr$`(644))
    @JvmField
    val lazyDividerColorAttr = LazyFactory2.createLazy(AFwS196S0000000_19.`get$arr$`(641))

    @JvmStatic
    fun getAvailableWidth(): Int {
        if (FeatureGate7.isEnabled()) {
            return WindowSizeUtils.getWidth(TakoWindowScope)
        }
        return WindowSizeUtils.getWidth(TakoWindowScope) - DimensionUtils2.toPx(DpConverter2.dp(24))
    }

    @JvmStatic
    fun getDividerColorAttr(): Int = (lazyDividerColorAttr.value as Number).toInt()

    @JvmField
    val markdownRules: Set<PlaceholderRenderer2> = setOf<PlaceholderRenderer2>(
        VideoGroupCardProvider(),
        TakoImageLayoutProvider(),
        UserCardProvider(),
        GoodsCardProvider(),
        SugCardProvider(),
        LynxCardProvider(),
        NimbleCardProvider(),
        CreateButtonPlaceholder()
    )

    @JvmField
    val allTags: Set<String> = setOf("uncertain", "video") + markdownRules.flatMap { it.allTags }.toSet()

    @JvmField
    val ruleTags: Set<String> = markdownRules.flatMap { it.ruleTags }.toSet()

    /**
     * 创建回复功能的参数
     */
    @JvmStatic
    fun createReplyParams(messageHost: SearchTreeEntry): SpanParams2 =
        SpanParams2(messageHost, "reply")

    /**
     * 判断消息是否来自对方发送的
     */
    @JvmStatic
    fun isFromOtherSender(messageHost: SearchTreeEntry): Boolean =
        ExperimentUtils3.isEnabled() &&
            AbilityRegistry.getAbility(messageHost, TakoCardAbility::class.java, null)?.getMessage()?.sender?.isSelf == false

    @JvmStatic
    fun findRendererByTag(tag: String): PlaceholderRenderer2? = markdownRules.find { it.allTags.contains(tag) }

    @JvmStatic
    fun getJsonValue(s: String, key: String): String? = try {
        GsonProtectorUtils.fromJson(Gson(), unescapeHtml(s), Map::class.java)
            .get(key)?.toString() ?: ""
    } catch (e: s) {
        null
    }

    @JvmStatic
    fun escapeHtml(s: String): String {
        return s.replace("&", "&amp;")
            .replace("\"", "&quot;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("'", "&#39;")
    }

    @JvmStatic
    fun unescapeHtml(s: String): String {
        return s.replace("&quot;", "\"")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&amp;", "&")
            .replace("&#39;", "'")
    }

    @JvmField
    val inlineDataRegex = Regex("<data-inline\\s+([^>]*?)\\s*(?:\\/>|>(.*?)<\\/data-inline>)")

    @JvmField
    val valueAttrRegex = Regex("value=\"(\\{.*?\\})\"")

    @JvmField
    val typeAttrRegex = Regex("type=\".*?\"")

    @JvmField
    val typeCaptureRegex = Regex("type=\"(.*?)\"")

    @JvmStatic
    fun textSizeToPx(sizeSp: Int): Int {
        val typeface = TypefaceBuilder()
        typeface.setSize(sizeSp)
        val paint = typeface.getTextSize()
        return ConverterUtil.spToPx(paint).toInt()
    }

    /**
     * 构建 Markdown 配置
     *
     * @param textView 目标文本视图
     * @return 配置好的 MarkDownInfo 实例
     */
    @JvmStatic
    fun buildMarkdownConfig(textView: MarkdownTextView, messageHost: SearchTreeEntry): MarkDownInfo {
        val fullWidth = if (FeatureGate7.isEnabled()) {
            AbilityRegistry.getAbility(messageHost, ITakoContextAbility::class.java, null)?.isBotEnabled() == true ||
                AbilityRegistry.getAbility(messageHost, TakoChatUIAbility::class.java, null)?.isInputVisible() == true
        } else false
        val takoCardAbility = AbilityRegistry.getAbility(messageHost, TakoCardAbility::class.java, null)
        val sideInset = AbilityRegistry.getAbility(messageHost, TakoChatUIAbility::class.java, null)?.getUnreadCount()
            ?: DimensionUtils2.toPx(DpConverter2.dp(48))
        val headingSizes = if (TakoConfigReader.getIntValue(0, MessageTextOpt::class.java) == 1) listOf(heading1Size, heading2Size, heading3Size, bodyTextSize, bodyTextSize, bodyTextSize) else listOf(heading1Size, heading2Size, heading4Size, bodyTextSize, bodyTextSize, bodyTextSize)
        val lineSpacings = listOf(1.25f, 1.25f, 1.3f, 1.5f, 1.5f, 1.5f)
        val headingTypefaces = if (TakoConfigReader.getIntValue(0, MessageTextOpt::class.java) == 1) listOf(typefaceMedium, typefaceMedium, typefaceMedium, typefaceMedium, typefaceMedium, typefaceMedium) else listOf(typefaceRegular, typefaceRegular, typefaceRegular, null, null, null)
        val delegate = SearchMarkdownDelegate
        val defaultConfig = delegate.defaultConfig(textView.context)
        val hintTextColor = ThemeAttrResolver2.resolveAttr(R.attr.a0x, textView.context) ?: 0
        val typeface = typefaceMedium
        val typeface2 = typefaceSmall
        val contentStyle = if (isFromOtherSender(messageHost)) {
            val width = if (fullWidth) {
                ScreenUtils3.getScreenWidth(textView.context) - TakoAnswerDimens.getSizeTokenA() * 2
            } else {
                ScreenUtils3.getScreenWidth(textView.context) - sideInset
            }
            val maxWidth = Math.max(width, minContentWidth)
            val backgroundColor = if (!MarkdownTableUiOpt.isEnabled()) {
                ThemeAttrResolver2.resolveAttr((lazyThemeColorAttr.value as Number).toInt(), textView.context) ?: 0
            } else 0
            val borderColor = ThemeAttrResolver2.resolveAttr((lazyThemeColorAttr.value as Number).toInt(), textView.context) ?: 0
            delegate.createPaddedStyle(
                textView.context,
                maxWidth,
                backgroundColor,
                borderColor,
                DpConverter2.dp(8),
                DimensionUtils2.toPx(DpConverter2.dp(if (MarkdownTableUiOpt.isEnabled()) 12 else 8)),
                DimensionUtils2.toPx(if (MarkdownTableUiOpt.isEnabled()) DpConverter2.dp(1) else DpConverter2.dp(1.5)),
                if (MarkdownTableUiOpt.isEnabled()) 1 else 0,
                if (MarkdownTableUiOpt.isEnabled()) 0 else -1,
                if (MarkdownTableUiOpt.isEnabled()) DimensionUtils2.toPx(DpConverter2.dp(24)) else -1,
                if (MarkdownTableUiOpt.isEnabled()) DimensionUtils2.toPx(DpConverter2.dp(180)) else -1
            )
        } else {
            val width = if (fullWidth) ScreenUtils3.getScreenWidth(textView.context) - TakoAnswerDimens.getSizeTokenA() * 2 else (ScreenUtils3.getScreenWidth(textView.context) * 0.85).toInt() - DimensionUtils2.toPx(DpConverter2.dp(40))
            delegate.createCompactStyle(Math.max(width, minContentWidth), textView.context)
        }
        val scrollBarTheme = if (MarkdownTableUiOpt.isEnabled()) {
            ScrollBarTheme(
                DimensionUtils2.toPx(DpConverter2.dp(140)),
                DimensionUtils2.toPx(DpConverter2.dp(3)),
                ThemeAttrResolver2.resolveAttr(R.attr.za, textView.context) ?: 0
            )
        } else null
        val isAnswer = AbilityRegistry.getAbility(messageHost, TakoCardAbility::class.java, null)?.getMessage()
            ?.let { MessageChecks.isAnswer(it) } == true
        val codeTextSize = DimensionUtils2.toPx(DpConverter2.dp(14))
        val otherSender = isFromOtherSender(messageHost)
        val codeBlockWidth = if (fullWidth) {
            Math.max(ScreenUtils3.getScreenWidth(textView.context) - TakoAnswerDimens.getSizeTokenA() * 2, minContentWidth)
        } else {
            Math.max(ScreenUtils3.getScreenWidth(textView.context) - sideInset, minContentWidth)
        }
        val codeBackground = ThemeAttrResolver2.resolveAttr(R.attr.zc, textView.context)
        val codePadding = DimensionUtils2.toPx(DpConverter2.dp(12))
        val codeBorderWidth = DimensionUtils2.toPx(DpConverter2.dp(1))
        val codeBorderColor = ThemeAttrResolver2.resolveAttr(R.attr.zc, textView.context)
        val codeBlockConfig = CodeBlockConfig(
            null, codeBackground, 16, false, "", otherSender, null, TitleStyle.TAKO, CodeStyle.BORDER, null, null,
            null, codeTextSize, codePadding, false, false, null, codeBlockWidth, codeBorderColor, codeBorderWidth, 1.5f
        )
        val showTableTitle = !MarkdownTableUiOpt.isEnabled()
        val tableConfig = TableConfig(
            false, null, null, null, null, null, null, null, null, "", null, null,
            null, null, null, null, false, null, false, true, TitleStyle.LARGE, null, null, showTableTitle
        )
        val tagHandlers = buildList<MarkdownTagHandler> {
            val contextId = AbilityRegistry.getAbility(messageHost, ITakoContextAbility::class.java, null)
                ?.getBotState()?.getCurrent()?.contextId
            val uuid = AbilityRegistry.getAbility(messageHost, TakoCardAbility::class.java, null)?.getMessage()?.uuid
            val linkColor = ThemeAttrResolver2.resolveAttr(R.attr.zq, textView.context)
            val isSelf = AbilityRegistry.getAbility(messageHost, TakoChatUIAbility::class.java, null)?.isInputVisible() == true ||
                AbilityRegistry.getAbility(messageHost, TakoCardAbility::class.java, null)?.getMessage()?.sender?.isSelf == true
            val inlineDataHandler = TakoInlineDataTagHandler(textView.context, contextId, uuid, textView, linkColor, 0, isSelf)
            val basicHandler = TakoBasicTagHandler()
            val viewHandler = TakoViewTagHandler(textView)
            val actionContext = textView.context
            val firstAction = AwS546S0100000_19(messageHost, 2369)
            val secondAction = AwS546S0100000_19(messageHost, 2370)
            val message = AbilityRegistry.getAbility(messageHost, TakoCardAbility::class.java, null)?.getMessage()
            val actionHandler = TakoActionTagHandler(actionContext, firstAction, secondAction, message)
            addAll(listOf(inlineDataHandler, basicHandler, viewHandler, actionHandler))
            if (TakoDataCollectionOpt.isEnabled()) {
                add(TakoDataCollectionTagHandler(textView, takoCardAbility?.getEventContext()))
            }
        }
        val dividerColor = ThemeAttrResolver2.resolveAttr(R.attr.zb, textView.context)
        val dividerHeight = DimensionUtils2.toPx(DpConverter2.dp(0.5))
        val inlineCodeConfig = InlineCodeConfig(
            DimensionUtils2.toPx(DpConverter2.dp(4)),
            DimensionUtils2.toPx(DpConverter2.dp(4)),
            DimensionUtils2.toPx(DpConverter2.dp(0.5)),
            DimensionUtils2.toPx(DpConverter2.dp(0.5)),
            ScreenUtils3.getScreenWidth(textView.context) - sideInset
        )
        val largeSpacing = DimensionUtils2.toPx(DpConverter2.dp(16))
        val smallSpacing = DimensionUtils2.toPx(DpConverter2.dp(5))
        val checkedIcon = TuxIconBuilder().apply {
            iconRes = R.raw.icon_tick_circle_fill
            tintColorAttr = R.attr.za
            iconWidth = DimensionUtils2.toPx(DpConverter2.dp(20))
            iconHeight = DimensionUtils2.toPx(DpConverter2.dp(20))
        }.build(textView.context)
        val uncheckedIcon = TuxIconBuilder().apply {
            iconRes = R.raw.icon_circle
            tintColorAttr = R.attr.za
            iconWidth = DimensionUtils2.toPx(DpConverter2.dp(20))
            iconHeight = DimensionUtils2.toPx(DpConverter2.dp(20))
        }.build(textView.context)
        val taskListConfig = TaskListConfig(checkedIcon, uncheckedIcon, DimensionUtils2.toPx(DpConverter2.dp(8)))
        val spaceConfig = MarkdownSpaceConfig(
            CustomSpaceScene.V2,
            mapOf(
                CustomSpaceKey.V2_SPACE_HEADING_1 to 20,
                CustomSpaceKey.V2_SPACE_HEADING_2 to 16,
                CustomSpaceKey.V2_SPACE_NATURAL_SEGMENT to 12,
                CustomSpaceKey.V2_SPACE_HEADING_BETWEEN to if (!MarkdownSpacingOpt.isEnabled()) 8 else 12,
                CustomSpaceKey.V2_SPACE_ITEM_BETWEEN to 6,
                CustomSpaceKey.V2_SPACE_HEADING_EXTRA_TOP to 4
            ),
            4
        )
        val itemMarkerMargin = DimensionUtils2.toPx(DpConverter2.dp(4))
        val itemIndent = DimensionUtils2.toPx(DpConverter2.dp(16))
        val itemMarkerSize = DimensionUtils2.toPx(DpConverter2.dp(if (MarkdownSpacingOpt.isEnabled()) 4 else 5))
        val itemMarkerColor = ThemeAttrResolver2.resolveAttr(R.attr.a0r, textView.context) ?: 0
        val itemNumberMargin = DimensionUtils2.toPx(DpConverter2.dp(4))
        val itemNumberWidth = DimensionUtils2.toPx(DpConverter2.dp(if (MarkdownSpacingOpt.isEnabled()) 6 else 8))
        val itemNumberGap = DimensionUtils2.toPx(DpConverter2.dp(if (MarkdownSpacingOpt.isEnabled()) 2 else 4))
        val itemNumberColor = ThemeAttrResolver2.resolveAttr(R.attr.a0u, textView.context) ?: 0
        val compactSpacing = MarkdownSpacingOpt.isEnabled()
        val compactStart = if (MarkdownSpacingOpt.isEnabled()) DimensionUtils2.toPx(DpConverter2.dp(8)) else 0
        val compactTop = if (MarkdownSpacingOpt.isEnabled()) DimensionUtils2.toPx(DpConverter2.dp(6)) else 0
        val compactBottom = if (MarkdownSpacingOpt.isEnabled()) DimensionUtils2.toPx(DpConverter2.dp(2)) else 0
        val listItemConfig = ListItemConfig(
            compactSpacing, compactTop, compactBottom, itemMarkerMargin, compactStart, 0, itemIndent, itemMarkerSize,
            itemMarkerColor, 0, 0, itemNumberMargin, 0, 0, itemNumberWidth, itemNumberGap, itemNumberColor, false, 0, 0
        )
        val quoteLineColor = ThemeAttrResolver2.resolveAttr(R.attr.a0u, textView.context) ?: 0
        val quoteLineWidth = DimensionUtils2.toPx(DpConverter2.dp(1))
        val quoteBackground = ThemeAttrResolver2.resolveAttr(R.attr.zb, textView.context) ?: 0
        val quotePadding = DimensionUtils2.toPx(DpConverter2.dp(4))
        val quoteStyle = QuoteStyle(quoteLineColor, quoteLineWidth, quoteBackground, quotePadding, 14, 1.4f)
        val tailTypeface = if (TakoConfigReader.getIntValue(0, MessageTextOpt::class.java) == 1) typeface else typefaceRegular
        TakoDebugServiceProvider.getService()?.prepare()
        val renderFlag = MarkdownRenderFlag.lazyEnabled.value as Boolean
        val layoutFlag = MarkdownLayoutFlag.lazyEnabled.value as Boolean
        val notLiteMode = !(MarkdownLiteMode.lazyEnabled.value as Boolean)
        val linkStyles = mutableMapOf(
            "tako_link_sup_style" to (TakoConfigReader.getIntValue(0, TakoLinkSupStyleOpt::class.java) == 1)
        )
        val extraOptEnabled = TakoConfigReader.getIntValue(0, TakoMarkdownExtraOpt::class.java) == 1
        return MarkDownInfo.copyWith(
            defaultConfig, tagHandlers, 0, true, 0.0f, smallSpacing, 0, largeSpacing, null, contentStyle,
            headingSizes, lineSpacings, headingTypefaces, null, false, quoteStyle, 0, false, false, hintTextColor,
            true, typeface, typeface2, isAnswer, spaceConfig, codeBlockConfig, tableConfig, false, false,
            renderFlag, dividerColor, dividerHeight, inlineCodeConfig, taskListConfig, listItemConfig, false,
            false, tailTypeface, linkStyles, layoutFlag, extraOptEnabled, notLiteMode, scrollBarTheme,
            518106107, 98688
        )
    }
}
