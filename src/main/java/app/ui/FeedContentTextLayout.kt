package app.ui

import android.content.Context
import android.text.Layout
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import Y.FeedUpdateConsumer
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.editpost.ClientText
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo
import com.ss.android.ugc.feed.platform.ab.LowScreenOptimizeAB
import com.ss.android.ugc.feed.platform.ab.NarrowScreenOptConfig
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID
import kotlin.jvm.internal.AFwS234S0000000_11
import kotlin.jvm.internal.AwS370S0200000_11

class FeedContentTextLayout(val context: Context) {

    val tuxFont: Int = 42
    val layoutType: Int = FeedConfigs.instance.layoutType
    var primaryColor: Int = ThemeAttrResolver.resolveOrNull(R.attr.e5, context) ?: 0
    var secondaryColor: Int = ThemeAttrResolver.resolveOrNull(R.attr.e6, context) ?: 0
    var highlightColor: Int = ThemeAttrResolver.resolveOrNull(R.attr.yv, context) ?: 0
    var linkColor: Int = primaryColor
    var selectedColor: Int = primaryColor
    var styleAttr: Int = R.attr.a0r
    val titleMaxLines: Int = 2
    var descriptionLines: Int = 7

    val maxWidth: Int = run {
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val defaultReservedWidth = NumberUtils.roundToInt(UnitConverter.dpToPx(12)) +
            NumberUtils.roundToInt(UnitConverter.dpToPx(100)) -
            (if (TitleLimitedRowsGate.isTitleLimitedRowsEnabled()) NumberUtils.roundToInt(UnitConverter.dpToPx(20)) else 0)
        val reservedWidth = if (NarrowScreenOptHelper.isAdaptionEnabled()) {
            FeedContentTextLayout.availableWidth
        } else {
            defaultReservedWidth
        }
        screenWidth - reservedWidth
    }

    var rootView: View? = null
    var titleView: TextLayoutView? = null
    var descView: TextLayoutView? = null
    var tuxTextView: TuxTextView? = null
    val disposables = DisposableBag()

    fun buildRenderData(content: LongTextComponents): DescRenderData {
        val availableWidth = WindowUtils.getWindowWidth(context).toFloat() - FeedContentTextLayout.availableWidth
        val richText = content.clone()
        richText.flattenComponents()
        richText.applySpan(TextExtraSpanApplier(linkColor, selectedColor, null))
        DescSpanHelper.layoutSpans(
            richText,
            context,
            availableWidth,
            null,
            DescSpanHelper.collectSpans(content),
            null,
            styleAttr
        )

        richText.components.forEach { component ->
            ListUtils.applyFlag(component.target, AFwS234S0000000_11.`get$arr$`(702), true)
        }

        val renderData = DescRenderData(LongTextComponents.toPlainText(richText))
        renderData.boldEnabled = true
        renderData.textStyle = DefaultDescLayout(context)
        renderData.setTuxFont(tuxFont)
        renderData.setHighlightColor(highlightColor)
        return renderData
    }

    fun measureTitleWidth(): Float {
        val fontMetrics = tuxTextView?.getPaint()
        return if (fontMetrics != null) {
            fontMetrics.measureText(DefaultDescLayout(context).textStyleTextSizeKey)
        } else {
            0f
        }
    }

    fun setDescLayout(layouts: Pair<Layout?, Layout?>) {
        val dual = layouts.first
        val single = layouts.second
        // The second layout wins; the first one is only a fallback
        val selected = if (single != null) single else dual
        descView?.setTextLayout(selected)
    }

    fun buildEllipsizedLayout(
        availableFor: ViewGroup,
        renderData: DescRenderData,
        ellipsisLayout: Layout?,
        ignoreEllipsis: Boolean
    ): LayoutResult {
        val shadowColor = ColorProtector.parseColor("#4E000000")
        val lineHeight = if (ScreenState.isLowScreen || LowScreenOptimizeAB.isEnabled()) {
            51
        } else if (NarrowScreenOptHelper.isNarrowScreen()) {
            if (layoutType == 1 || layoutType == 3) 51 else 41
        } else {
            41
        }
        val measuredWidth = AppConfigHolder.instance.appConfig.abConfig.layoutConfig.rightMarker(20, availableFor).takeIf { it > 0 } ?: maxWidth
        val base = TextLayoutBuilder().apply {
            setIncludePad(true)
            setWidth(measuredWidth)
            params.textDirection = TextDirectionHeuristics.LOCALE
            setColor(secondaryColor)
            if (!FeatureFlagHolder.isDisabled()) {
                setShadow(3f, 0f, 1f, shadowColor)
            }
            setLineHeight(lineHeight)
            setLineSpacing(NumberUtils.roundToInt(UnitConverter.dpToPx((if (ScreenState.isLowScreen || LowScreenOptimizeAB.isEnabled()) 14 else 15) * 1.3)))
            setText(renderData.text)
        }.build()
        val titleWidth = measureTitleWidth()
        val linesCache = ArrayList<Any>()
        val hasEllipsisNow = if (ellipsisLayout != null && ellipsisLayout.getLineCount() > 0) {
            ellipsisLayout.getEllipsisCount(ellipsisLayout.getLineCount() - 1) > 0
        } else {
            false
        }
        renderData.setMaxLines(descriptionLines)
        renderData.setWidth(titleWidth)
        renderData.ellipsized = ignoreEllipsis || hasEllipsisNow || false
        val secondary = TextLayoutBuilder().apply {
            setIncludePad(true)
            setWidth(measuredWidth)
            params.textDirection = TextDirectionHeuristics.LOCALE
            setColor(secondaryColor)
            if (!FeatureFlagHolder.isDisabled()) {
                setShadow(3f, 0f, 1f, shadowColor)
            }
            setLineHeight(lineHeight)
        }
        val measureResult = DescRenderData.measure(
            renderData,
            secondary,
            base,
            linesCache,
            4
        )
        if (measureResult.secondary != null) {
            if (measureResult.primary == measureResult.secondary) {
                return LayoutResult(measureResult.primary, null, null)
            }
        } else {
            val hasEllipsisPrimary =
                TextLayoutUtils.isEmptyLayout(ellipsisLayout) ||
                TextLayoutUtils.hasEllipsis(ellipsisLayout) ||
                TextLayoutUtils.hasEllipsisFor(ellipsisLayout, DefaultDescLayout(context).textStyleTextSizeKey)
            if (hasEllipsisPrimary) {
                return LayoutResult(measureResult.primary, null, null)
            }
        }
        return measureResult
    }

    fun measureLayoutPair(
        availableFor: ViewGroup,
        desc: String?,
        titleLayout: Layout?,
        renderData: DescRenderData,
        ignoreEllipsis: Boolean
    ): Pair<Layout?, Layout?> {
        val currentText = renderData.text
        if (currentText == null || currentText.length == 0) {
            val fallback = buildEllipsizedLayout(availableFor, renderData, titleLayout, ignoreEllipsis)
            return Pair(fallback.primary, fallback.secondary)
        }
        val result = TextEllipsisUtils.measure(
            desc,
            titleLayout,
            AwS370S0200000_11(this, renderData, 118),
            SecondaryLayoutFactory(this, availableFor, renderData, titleLayout, ignoreEllipsis),
            AFwS234S0000000_11.`get$arr$`(703),
            OptimizedDirectFlag.lazyEnabled.value as Boolean?,
            PhotoModeWeakenFlag.lazyEnabled.value as Boolean?
        )
        return Pair(result.primary, result.secondary)
    }

    fun bindContent(
        feedContent: Context, root: PublishPreviewView,
        title: String?, desc: ClientText, showFullDesc: Boolean,
        lineSpacing: Float?, descriptionLines: Int, callback: ContentViewCallback,
        darkMode: Boolean, forceTheme: Boolean, layoutInfo: FeedContentLayoutInfo?
    ): FeedContentLayoutInfo {
        if (forceTheme) {
            this.primaryColor = ThemeAttrResolver.resolveOrNull(R.attr.asv, feedContent) ?: -16777216
            this.secondaryColor = this.primaryColor
            this.highlightColor = ThemeAttrResolver.resolveOrNull(R.attr.asx, feedContent) ?: 0
            this.selectedColor = ThemeAttrResolver.resolveOrNull(R.attr.asv, feedContent) ?: -16777216
            this.linkColor = this.selectedColor
            this.styleAttr = R.attr.asv
        }

        val sid = if (Companion.sessionId != null) Companion.sessionId!! else UUID.randomUUID().toString()
        val plainMarkup = MarkupParser.stripMarkup(desc.getMarkupText())
        val extras = desc.getTextExtra() ?: emptyList()
        val text = LongTextParser.parse(plainMarkup, extras)
        val displayText = LongTextComponents.toPlainText(text).toString()

        val feedContentResult = if (layoutInfo != null) layoutInfo else Companion.buildFeedContent(feedContent, title, desc, showFullDesc, lineSpacing, descriptionLines, darkMode)
        val result = feedContentResult
        this.descriptionLines = result.descriptionLines

        this.rootView = ViewUtils.inflate(ViewUtils.inflaterFor(this.context), R.layout.ee9, root, false)
        this.titleView = if (this.rootView != null) this.rootView!!.findViewById<View>(R.id.title) as TextLayoutView? else null
        this.descView = if (this.rootView != null) this.rootView!!.findViewById<View>(R.id.desc) as TextLayoutView? else null

        this.tuxTextView = ViewUtils.inflate(ViewUtils.inflaterFor(this.context), R.layout.ed3, root, false) as TuxTextView
        this.tuxTextView!!.setTuxFont(this.tuxFont)
        this.tuxTextView!!.setTextColor(this.highlightColor)

        var titleLayout: Layout? = null
        if (title != null && !title.isEmpty()) {
            if (this.titleView != null) {
                ViewUtils.setVisibility(View.VISIBLE, this.titleView!!)
            }
            val rightMarker = AppConfigHolder.instance.appConfig.abConfig.layoutConfig.rightMarker(20, root)
            val titleWidth = if (rightMarker > 0) rightMarker else this.maxWidth
            val titleBuilder = TextLayoutBuilder()
            titleBuilder.setText(title)
            titleBuilder.setWidth(titleWidth)
            titleBuilder.params.textDirection = TextDirectionHeuristics.LOCALE
            titleBuilder.setColor(this.primaryColor)
            titleBuilder.setLineHeight(TitleStyleProvider.instance.getLineHeight())
            titleBuilder.params.ellipsize = TextUtils.TruncateAt.END
            titleBuilder.setMaxLines(this.titleMaxLines)

            if (displayText != null && !displayText.isBlank()) {
                titleLayout = titleBuilder.build()
            } else {
                val titleRenderData = DescRenderData(title)
                titleRenderData.setMaxLines(this.titleMaxLines)
                titleRenderData.boldEnabled = true
                titleRenderData.textStyle = DefaultDescLayout(this.context)
                titleRenderData.setTuxFont(this.tuxFont)
                titleRenderData.setWidth(this.measureTitleWidth())
                titleRenderData.setHighlightColor(this.highlightColor)

                val metrics = DescRenderData.measure(titleRenderData, titleBuilder, null as Layout?, null, 14)
                titleLayout = if (metrics.secondary != null) metrics.secondary else metrics.primary
            }
            if (this.titleView != null) {
                this.titleView!!.setTextLayout(titleLayout)
            }
        } else if (this.titleView != null) {
            ViewUtils.setVisibility(View.GONE, this.titleView!!)
        }

        if (displayText.isBlank()) {
            if (this.descView != null) {
                ViewUtils.setVisibility(View.GONE, this.descView!!)
            }
            if (this.rootView != null) {
                callback.onViewReady(this.rootView!!)
            }
            return result
        }

        if (this.descView != null) {
            ViewUtils.setVisibility(View.VISIBLE, this.descView!!)
        }

        val renderData = this.buildRenderData(text)
        val layouts = this.measureLayoutPair(root, title, titleLayout, renderData, false)
        this.setDescLayout(layouts)

        this.disposables.clear()
        val task = PhotoAsyncTask(layouts, renderData, sid, text, this, root, title, titleLayout)

        val disposable = ApiCall.observe(task)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(
                FeedUpdateConsumer(this, callback, 2),
                HashTagTruncationConsumer(this, layouts, callback)
            )
        this.disposables.add(disposable)

        return result
    }

    companion object {
        @JvmField
        var sessionId: String? = null

        @JvmStatic
        val availableWidth: Int
            get() {
                var cellMargin = NumberUtils.roundToInt(UnitConverter.dpToPx(15))
                if (FeatureFlags.isEnabled()) {
                    cellMargin = NumberUtils.roundToInt(UnitConverter.dpToPx(12))
                }
                var scaledCellMargin = AppConfigHolder.instance.appConfig.abConfig.feedConfig.cellMargin(cellMargin)

                val titleWidth: Int
                if (!TitleLimitedRowsGate.isTitleLimitedRowsEnabled() || NarrowScreenOptHelper.isAdaptionEnabled()) {
                    titleWidth = NumberUtils.roundToInt(UnitConverter.dpToPx(100))
                } else {
                    titleWidth = 0
                }

                var contentWidth = titleWidth
                if (NarrowScreenOptHelper.isLayoutTypeNarrow(FeedConfigs.instance.layoutType)) {
                    val value = NarrowScreenOptHelper.configLazy.value as NarrowScreenOptConfig?
                    val config = value ?: NarrowScreenOptHelper.defaultConfig
                    contentWidth = NumberUtils.roundToInt(UnitConverter.dpToPx(config.interactPaddingDp))
                }

                val extraPadding = AppConfigHolder.instance.appConfig.abConfig.feedConfig.extraPaddingFor(contentWidth)
                return scaledCellMargin + extraPadding
            }

        @JvmStatic
        fun buildFeedContent(
            feedContent: Context,
            title: String?,
            desc: ClientText,
            showFullDesc: Boolean,
            lineSpacing: Float?,
            descriptionLines: Int,
            darkMode: Boolean
        ): FeedContentLayoutInfo {
            val sid = if (sessionId != null) sessionId!! else UUID.randomUUID().toString()
            val plainMarkup = MarkupParser.stripMarkup(desc.getMarkupText())
            val extras = desc.getTextExtra() ?: emptyList()
            val text = LongTextParser.parse(plainMarkup, extras)
            val displayText = LongTextComponents.toPlainText(text)
            val descText = displayText.toString()
            return FeedLayoutHelper.createInfo(
                feedContent,
                FeedInfoData(sid, title, descText, showFullDesc, lineSpacing, true, darkMode),
                descriptionLines = descriptionLines
            )
        }
    }
}
