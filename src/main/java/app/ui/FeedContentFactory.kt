package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility
import kotlin.jvm.internal.AFwS186S0000000_11
import org.greenrobot.eventbus.EventBus

object FeedContentFactory {

    val layoutConfig = LayoutConfig5()

    val imageLayoutCalculator: ImageLayoutCalculator =
        if (PhotoModeConfigKt.isEnabled()) CachingLayoutMeasurer() else ImageLayoutCalculator()

    val cacheLazy: DeferredValue2<LayoutCache> = LazyFactory2.create(AFwS186S0000000_11.`get$arr$`(323))

    fun getCache(): LayoutCache = cacheLazy.value

    // Create complete feed content layout
    fun createLayoutInfo(
        context: Context, data: FeedContentParams?, titleTranslation: TranslationOutputState? = null,
        descTranslation: TranslationInputState? = null, containerSize: Int, interactionInfo: FeedInteractionAreaInfo? = null,
        compactMode: Boolean = false, skipLayout: Boolean = false,
        interactAreaAbility: InteractAreaCommonAbility? = null, bottomBarAbility: BottomBarPriorityAbility? = null,
        cache: Boolean = true
    ): FeedContentLayoutInfo {
        if (data == null || skipLayout) return FeedContentLayoutInfo()

        val cacheLang = if (data.isNewLayout) "" else getCacheLanguage(descTranslation, titleTranslation)
        // The event type is part of the lookup key only for the new layout, but the result is always stored with it
        val cacheEv = if (data.isNewLayout) data.eventType else ""

        val cachedInfo = if (cache) getCache().getCached(data.awemeId, cacheLang, cacheEv) else null
        val resultLayoutInfo = cachedInfo ?: run {

            val abilities = BottomAreaAbilities(interactAreaAbility, bottomBarAbility)
            val mode = CompanionHolder.resolveAspectRatio(
                true, data.isAd, data.photoMinAspectRatio, compactMode
            )

            val strategy: LayoutStrategy = if (mode == CompanionHolder.UNKNOWN) {
                FixedLayoutStrategy()
            } else if (FlagHolderJuniper.flag.value || (layoutConfig.height != 0 && layoutConfig.width.toDouble() / layoutConfig.height >= 0.47)) {
                FixedPriorityMaker(mode)
            } else if (PhotoModeConfigKt.isEnabled()) {
                FeedItemLayoutSpec(mode, abilities)
            } else if (!data.isAd && PhotoModeAvoidanceHolder.enabled.value) {
                AnchorStrategy(mode, abilities)
            } else {
                ExpandableLayoutStrategy(mode)
            }

            val paddings = strategy.getTopPadding(context, interactionInfo)
            val itemWidth = strategy.measureItemWidth(data, layoutConfig.width, layoutConfig.height, containerSize, paddings, data.photoMinAspectRatio?.toFloat() ?: 1.0f)
            val itemsC = strategy.getItemCount(interactionInfo)

            val defaultT = data.photoTitle ?: ""
            val submitLang = if (PhotoModeTranslationHolder.isEnabled() && titleTranslation?.isTranslation == true) titleTranslation.renderableText else null
            val titleInfo = if (submitLang != null && submitLang.isNotBlank()) submitLang else defaultT

            val defaultD = data.desc ?: ""
            val descText = if (PhotoModeTranslationHolder.isEnabled()) {
                if (descTranslation?.isTranslation == true) {
                    val c = descTranslation.clientTranslation
                    if (c != null) TagItem.flatten(
                        MarkupParser.parse(MarkupConverter.convert(c.markupText), c.textExtra ?: emptyList())
                    ).toString() else descTranslation.renderableText?.takeIf { it.isNotBlank() } ?: defaultD
                } else defaultD
            } else {
                data.descWithHashTagTruncation?.takeIf { it.isNotBlank() } ?: defaultD
            }
            val descInfo = descText.replace(TextCleaner.tagRegex.value, "").replace(TextCleaner.newlineRegex.value, " ").replace(TextCleaner.bracketRegex.value, "").trim()

            // Desc -> Dynamic Line Calc
            var lazyLines = itemsC

            val wd = layoutConfig.width - TouchSlopHelper.getTopSpacePx() - TouchSlopHelper.isLowScreenMode()

            val titleParams: TextViewData = if (titleInfo.trim().isBlank()) {
                TextViewData(TextSlotType.TITLE)
            } else {
                val titleLayout = TextLayoutBuilder().apply {
                    setText(titleInfo)
                    setWidth(wd)
                    setMaxLines(FeatureFlagHolder12.adFilter.value)
                }.build()
                val hc = titleLayout.getLineBottom(0)
                val lc = titleLayout.lineCount
                val capped = if (lc > 2) 2 else lc
                TextViewData(TextSlotType.TITLE, capped, hc)
            }
            
            // 根据实际Title占用的反推重新计算Desc的可用空间
            lazyLines -= titleParams.lineCount
            if (lazyLines < 1) lazyLines = 1
            if (compactMode) lazyLines = if (lazyLines > 2) 2 else lazyLines
            
            val wdDesc = wd // Desc shares total width space

            val textSize = strategy.getTextSize(data)
            val availableDescHeight = 3 - titleParams.lineCount // (总行数3行 - Title真实的行数)
            
            val descSpace = itemWidth - titleParams.totalHeight()
            
            val bcbHeight = if (PhotoModeConfigKt.isEnabled() && interactionInfo?.hasAnchor == true) 1 else 0
                
            val descViewData = if (descText.trim().isNotBlank()) {
                val validDescHeight = TextLayoutBuilder().apply {
                    setText(descInfo)
                    setWidth(wdDesc)
                    setMaxLines(textSize)
                }.build()
                val lh = validDescHeight.getLineBottom(0)
                
                var visuallyCalculated = if (lh >= 0) descSpace / lh else 0
                if (visuallyCalculated > lazyLines) visuallyCalculated = lazyLines
                
                val responsiveLines = if (visuallyCalculated >= availableDescHeight) visuallyCalculated else availableDescHeight

                var multiVcount = 0
                val returnParams = data.returnCaptionLines

                if (returnParams != null) {
                    for (str in returnParams) {
                        if (!str.isNullOrBlank()) {
                            val cleanT = TextCleaner.cleanText(str)
                            if (cleanT.isNotBlank()) {
                                val lWidth = TextLayoutBuilder().apply {
                                    setText(cleanT)
                                    setWidth(wdDesc)
                                    setMaxLines(textSize)
                                }.build().lineCount
                                multiVcount += lWidth
                            }
                        }
                    }
                }
                
                val descLineCount = validDescHeight.lineCount
                val finalDescLines = if (descLineCount >= multiVcount) descLineCount else multiVcount
                
                val finalLinesClamp = if (finalDescLines <= responsiveLines) finalDescLines else responsiveLines
                
                TextViewData(TextSlotType.DESC, finalLinesClamp, lh, descLineCount)
            } else if (bcbHeight > 0) {
                val layoutAnchorBtn = TextLayoutBuilder().apply {
                    setText("")
                    setWidth(wdDesc)
                    setMaxLines(textSize)
                }.build()
                TextViewData(TextSlotType.DESC, 1, layoutAnchorBtn.getLineBottom(0))
            } else {
                TextViewData(TextSlotType.DESC)
            }

            val layoutW = strategy.measureWidth(data, titleParams, descViewData, paddings)
            Pair(layoutConfig.width, layoutConfig.height)
            val expectedContentHeight = (mode.expectedContentRatio * layoutConfig.height).toInt()

            val info = FeedContentLayoutInfo(
                titleParams.lineCount, descViewData.lineCount, descViewData.totalLineCount, layoutW,
                titleParams.totalHeight() + descViewData.totalHeight(), paddings, expectedContentHeight, titleParams.height, descViewData.height
            )
            
            val res = CachedLayoutInfo(info)
            if (cache) {
                getCache().cacheMap[LayoutCache.buildKey(data.awemeId, cacheLang, data.eventType)] = res
                EventBus.getDefault().LJIILL(FeedContentLayoutCacheReadyEvent(data.awemeId))
            }
            res
        }

        return resultLayoutInfo.info
    }

    fun getCachedInfo(awemeId: String?, eventType: String?): FeedContentLayoutInfo? {
        if (awemeId == null) return null
        val cacheLang = getCacheLanguage(null, null)
        return getCache().getCached(awemeId, cacheLang, eventType)?.info
    }

    fun getCachedImageLayout(aspectRatio: Float, awemeId: String?, cacheTag: String?): ImageLayoutInfo? {
        return getCache().imageCacheLazy.value[
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(awemeId).append('_').append(aspectRatio).append('_').append(cacheTag))
        ]
    }

    fun measureWithCache(
        info: FeedContentLayoutInfo, viewWidth: Int, viewHeight: Int, topInset: Int, bottomInset: Int, leftInset: Int, rightInset: Int,
        photoInfo: FeedPhotoInfoData?
    ): ImageLayoutInfo {
        if (photoInfo != null) {
            val cached = getCachedImageLayout(photoInfo.image?.aspectRatio ?: 0f, photoInfo.awemeId, photoInfo.cacheTag)
            if (cached != null) return cached
        }
        val res = imageLayoutCalculator.calculate(info, viewWidth, viewHeight, topInset, bottomInset, leftInset, rightInset, photoInfo?.measureFlag ?: false, photoInfo)
        if (photoInfo != null && res.scale > 0.0f) {
            val aspectRatio = photoInfo.image?.aspectRatio ?: 0f
            getCache().imageCacheLazy.value[
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(photoInfo.awemeId).append('_').append(aspectRatio).append('_').append(photoInfo.cacheTag))
            ] = res
        }
        return res
    }

    fun getCacheLanguage(descTranslation: TranslationInputState?, titleTranslation: TranslationOutputState?): String {
        return if (titleTranslation?.isTranslation == true || descTranslation?.isTranslation == true) AwemeHelper.service.systemLanguage else ""
    }

    fun updateCachedImageLayout(
        awemeId: String?, cacheTag: String?, aspectRatio: Float, transform: ((ImageLayoutInfo) -> ImageLayoutInfo?)?
    ): ImageLayoutInfo? {
        if (awemeId == null) return null
        val cached = getCachedImageLayout(aspectRatio, awemeId, cacheTag) ?: return null
        if (transform != null) {
            val updated = transform(cached)
            if (updated != null) {
                getCache().imageCacheLazy.value[
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(awemeId).append('_').append(aspectRatio).append('_').append(cacheTag))
                ] = updated
                return updated
            }
        }
        return cached
    }

    fun updateCachedLayoutInfo(
        awemeId: String?, eventType: String?, titleTranslation: TranslationOutputState?, descTranslation: TranslationInputState?,
        transform: ((FeedContentLayoutInfo) -> FeedContentLayoutInfo?)?
    ): FeedContentLayoutInfo? {
        if (awemeId == null) return null
        val cacheLang = getCacheLanguage(descTranslation, titleTranslation)
        val info = getCache().getCached(awemeId, cacheLang, eventType)?.info ?: return null
        if (transform != null) {
            val updated = transform(info)
            if (updated != null) {
                getCache().cacheMap[LayoutCache.buildKey(awemeId, cacheLang, eventType)] = CachedLayoutInfo(updated)
                return updated
            }
        }
        return info
    }

}
