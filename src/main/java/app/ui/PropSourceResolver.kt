/*
 * Derives the prop source string reported for an applied sticker and builds the FaceStickerBean
 * that carries it. resolvePropSource picks one of two rule sets by the newSourceEnabled
 * experiment. A pinned prop becomes direct_shoot, carousel picks become prop_carousel_ plus a key
 * or label, and panel picks become prop_panel_ plus a category key or label. Anything unresolved
 * falls back to FaceStickerBean.sCurPropSource or other. Category keys come from the owner's
 * repository category list, indexed by the event or else by the selected tab.
 * createFaceStickerBean takes the category id either from a PropTabParamGroup's fast-bind tab key
 * or from resolveCategoryKey.
 */
package app.ui

import app.flags.FeatureGate
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.DiyPropParser
import com.ss.android.ugc.tiktok.eventtracking.ab.EffectETGroupEnableConfig

class PropSourceResolver(val owner: StickerController2) {

    val newSourceEnabled = LazyFactory2.lazyOf {
        PropSourceExperiments.isNewSourceEnabled()
    }
    val carouselEnabled = LazyFactory2.lazyOf {
        PropSourceExperiments.isCarouselTabKeyEnabled()
    }

    fun resolvePropSource(p: ClickStickerEvent?, context: ShortVideoContext): String {
        val newSource: Boolean = newSourceEnabled.value
        // Generic trending tab keys are all reported as "trending"
        var source = "trending"
        val favoriteFallback = "fav_effect"
        var categoryKey = ""
        // Under the new rules, a null event or an auto-applied event skips all lookups and returns
        // the stored sCurPropSource, or other.
        if (newSource) {
            if (p != null) {
                val effect = p.effect
                if (!p.isAutoApplied) {
                    if (effect != null) {
                        val shootWay = context.shootWay
                        // A pinned feed prop wins over carousel and panel origins; a null shootWay
                        // is checked as an empty string.
                        if (FeedPropPinHelper.isPinnedProp(effect.effectId, shootWay ?: "", context.creativeModel.feedPropPinModel)) {
                            return "direct_shoot"
                        }
                    }
                    if (p.isFromCarousel) {
                        // With carouselEnabled, the event's own tab key is used and generic keys
                        // collapse to trending. Source hot gives prop_carousel_trending and source
                        // beauty gives prop_carousel_beauty. A key that StringChecks.hasText
                        // rejects also gives prop_carousel_trending.
                        if (carouselEnabled.value) {
                            val tabKey = p.source
                            if (StringChecks.hasText(tabKey)) {
                                val key = if (!ListUtils17.containsItem(ListUtils16.listOfItems("trending", "hot", "popular", "tr"), tabKey)) tabKey else source
                                return "prop_carousel_$key"
                            }
                            return "prop_carousel_trending"
                        }
                        // Without carouselEnabled, a non-null tab key reports the effect's
                        // EffectLabels label. Otherwise the carousel category's key is used: a
                        // missing index is passed as -1, and a missing category or generic key
                        // yields trending.
                        val tabKey = p.source
                        val repository = owner.dataSource().repository()
                        if (tabKey != null) {
                            return "prop_carousel_${EffectLabels.labelOf(p.effect)}"
                        }
                        val categories = EffectPanelUtils.getCategoryList(repository)
                        val index = EffectPanelUtils.carouselCategoryIndex(owner)
                        val category = ListUtils17.itemOrNull(index ?: -1, categories) as EffectCategoryModel?
                        val carouselKey = category?.key ?: "trending"
                        val key = if (!ListUtils17.containsItem(ListUtils16.listOfItems("trending", "hot", "popular", "tr"), carouselKey)) carouselKey else source
                        return "prop_carousel_$key"
                    }
                    val categories = EffectPanelUtils.getCategoryList(owner.dataSource().repository())
                    // Panel picks look the category up by the event's categoryIndex and fall back
                    // to the category selected on the current panel tab.
                    var categoryModel = ListUtils17.itemOrNull(p.categoryIndex, categories) as EffectCategoryModel?
                    if (categoryModel == null) {
                        categoryModel = EffectPanelUtils.findSelectedCategory(owner.dataSource().repository(), owner.currentPanelTab())
                    }
                    if (categoryModel != null) {
                        val key = categoryModel.key
                        if (key != null) {
                            categoryKey = key
                        }
                    }
                    // A generic key leaves source as trending, while any other key replaces it,
                    // including an empty one. With no category, source becomes empty and the
                    // method returns the stored fallback below.
                    if (!ListUtils17.containsItem(ListUtils16.listOfItems("trending", "hot", "popular", "tr"), categoryKey)) {
                        source = categoryKey
                    }
                    // Favorites report the effect's label, or fav_effect when labelOf returns
                    // null, giving prop_panel_fav_effect.
                    if (categoryModel?.key == "sticker_category:favorite") {
                        val label = EffectLabels.labelOf(p.effect)
                        return "prop_panel_${label ?: favoriteFallback}"
                    }
                    if (source.length > 0) {
                        return "prop_panel_$source"
                    }
                    return FaceStickerBean.sCurPropSource ?: "other"
                }
            }
            return FaceStickerBean.sCurPropSource ?: "other"
        }

        // Under the legacy rules, when FeatureGate is on and the recorded effect was auto-applied,
        // that same effect id reports the stored source instead of a computed one.
        val effect = p?.effect
        val autoAppliedRecord = FeatureGate.isEnabled() && context.creativeModel.recordEffectModel.isAutoApplied
        if (effect != null) {
            if (autoAppliedRecord && effect.effectId == context.autoAppliedEffectId()) {
                return FaceStickerBean.sCurPropSource ?: "other"
            }
            val shootWay = context.shootWay
            if (FeedPropPinHelper.isPinnedProp(effect.effectId, shootWay ?: "", context.creativeModel.feedPropPinModel)) {
                return "direct_shoot"
            }
        }

        // Category lookup matches the new rules but also runs for auto-applied events; a null
        // event leaves categoryKey empty.
        val repository = owner.dataSource().repository()
        var categoryModel: EffectCategoryModel? = null
        if (p != null) {
            val categories = EffectPanelUtils.getCategoryList(repository)
            categoryModel = ListUtils17.itemOrNull(p.categoryIndex, categories) as EffectCategoryModel?
            if (categoryModel == null) {
                categoryModel = EffectPanelUtils.findSelectedCategory(owner.dataSource().repository(), owner.currentPanelTab())
            }
            if (categoryModel != null) {
                val key = categoryModel.key
                if (key != null) {
                    categoryKey = key
                }
            }
        }

        if (!ListUtils17.containsItem(ListUtils16.listOfItems("trending", "hot", "popular", "tr"), categoryKey)) {
            source = categoryKey
        }

        // Auto-applied events and empty sources fall through to the stored source. Carousel picks
        // here use the category key, not the tab key. Favorites report the effect label when the
        // event has a source, and prop_carousel_Favorites otherwise.
        if (source.length > 0 && (p == null || !p.isAutoApplied)) {
            if (p != null && p.isFromCarousel) {
                if (categoryModel?.key == "sticker_category:favorite") {
                    if (StringChecks.hasText(p.source)) {
                        return "prop_carousel_${EffectLabels.labelOf(p.effect)}"
                    }
                    return "prop_carousel_Favorites"
                }
                return "prop_carousel_$source"
            }
            if (categoryModel?.key == "sticker_category:favorite") {
                val label = EffectLabels.labelOf(p?.effect)
                return "prop_panel_${label ?: favoriteFallback}"
            }
            return "prop_panel_$source"
        }

        val fallback = FaceStickerBean.sCurPropSource
        return fallback ?: "other"
    }

    /**
     * Returns the key of the category at the selected tab's index. This happens only when
     * EffectCategoryUtils2 places the effect in the current category and the index lies inside the
     * list. Missing tab info gives index -1, so the result is null.
     */
    fun resolveCategoryKey(effect: Effect?): String? {
        val categoryList = EffectPanelUtils.getCategoryList(owner.dataSource().repository())
        val tabInfo = owner.getTaskQueue().selectedTabInfo().value as StickerTabInfo?
        val index = tabInfo?.index ?: -1
        if (EffectCategoryUtils2.isInCurrentCategory(owner, effect) && index >= 0 && index < categoryList.size) {
            return ListProtector.get(categoryList, index).key
        }
        return null
    }

    fun createFaceStickerBean(model: CreativeModel, effect: Effect?, propSource: String?): FaceStickerBean {
        val etGroup = model.propETGroupModel
        var propTabParam: EventParam3? = null
        // Searches the ET group's items first and then the event param's sub-events, taking the
        // first PropTabParamGroup found; a match in items stops the second search.
        for (item in etGroup.items) {
            if (item is PropTabParamGroup) {
                propTabParam = item
                break
            }
        }
        if (propTabParam == null) {
            val eventParam = etGroup.eventParam
            if (eventParam != null) {
                val subEvents = eventParam.subEvents
                if (subEvents != null) {
                    for (item in subEvents) {
                        if (item is PropTabParamGroup) {
                            propTabParam = item
                            break
                        }
                    }
                }
            }
        }
        val propGroup = propTabParam as? PropTabParamGroup
        var propETGroup: String? = null
        var categoryId: String? = null

        // A non-empty fast-bind tab key, with EffectETGroupEnableConfig on, supplies the category
        // id directly. Otherwise the id comes from resolveCategoryKey. A null effect leaves both
        // the ET group and the category id null.
        if (propGroup != null && EffectETGroupEnableConfig.isEnabled() && propGroup.fastBindTabKey.length > 0) {
            categoryId = propGroup.fastBindTabKey
            propETGroup = if (effect != null) DiyPropParser.parse(effect) else null
        } else {
            if (effect != null) {
                val categoryKey = resolveCategoryKey(effect)
                propETGroup = DiyPropParser.parse(effect)
                categoryId = categoryKey
            }
        }

        return FaceStickerBeanFactory.create(effect, propSource, propETGroup, categoryId)
    }
}
