package app.ui

import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.EffectPointModel
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS604S0100000_8

class EffectPanelComponent(
    sceneHost: SceneHost,
    private val hostActivity: HostActivity,
    private val container: DiContainer,
    private val panelMode: Int
) : EditPresenter<EffectApi, EffectPanelConfig, EffectResourcePanelState, EffectPanelCallbacks>(
    sceneHost, container, true
), PanelHost {

    private val bottomApiLazy = LazyFactory.create(AwS535S0100000_8(this, 434))
    private val panelContextDelegate = DiProvider.inject(container, VideoEffectPanel::class.java, null)
    private val trackApiDelegate = DiProvider.inject(container, TrackPanelApi::class.java, null)
    private val searchPanelApiDelegate = DiProvider.injectOptional(container, EditEffectSearchView::class.java, null)
    private val viewModel = LazyFactory.create(AwS535S0100000_8(this, 431))

    override val initialCallbacks: Function0<EffectPanelCallbacks>
        get() = AwS535S0100000_8(this, 432)

    override val initialState: Function0<EffectResourcePanelState>
        get() = AwS535S0100000_8(this, 430)

    override val apiComponent: ComponentMarker
        get() {
            asPanelApi()
            return this
        }

    override val sceneRoot: EditEffectPanelConfig
        get() = viewModel.getValue()

    override val sceneFactory: Function0<EditorProEffectScene>
        get() = AwS535S0100000_8(this, 433)

    override val diContainer: DiContainer
        get() = container

    override fun onBackPressed(): Boolean {
        setState(AFwS230S0000000_8.`get$arr$`(220))
        return true
    }

    override fun onCreate() {
        super.onCreate()
        val source = eventSource
        source?.onLoadingStarted(true)
        val searchPanelApi = getSearchPanelApi()
        if (searchPanelApi != null) {
            searchPanelApi.setEffectSearchCallback(EffectPanelListener(this))
        }
        val searchPanelApi2 = getSearchPanelApi()
        if (searchPanelApi2 != null) {
            searchPanelApi2.setOnSearchChanged(AwS604S0100000_8(this, 26))
        }
    }

    private fun getSearchPanelApi(): EditEffectSearchView? {
        return searchPanelApiDelegate.getValue(this, PROPERTY_REFS[2])
    }

    fun setSearchKeyword(keyword: String?) {
        getSearchPanelApi()?.setHint(keyword ?: "")
    }

    fun clearSearch() {
        getSearchPanelApi()?.clear()
    }

    override fun onSkip() {
    }

    override fun setInteractive(enabled: Boolean) {
        setState(AwS21S0010000_8(enabled, 29))
    }

    fun getViewModel(): EditEffectPanelConfig {
        return viewModel.getValue()
    }

    fun getTrackApi(): TrackPanelApi {
        return trackApiDelegate.getValue(this, PROPERTY_REFS[1])
    }

    fun getPanelContext(): VideoEffectPanel {
        return panelContextDelegate.getValue(this, PROPERTY_REFS[0])
    }

    fun getBottomApi(): EditorProEffectScene {
        return bottomApiLazy.getValue()
    }

    fun asPanelApi(): PanelHost = this

    fun getEffectsByCategory(mediaIndex: Int, category: String): List<EffectModel> {
        val effectList = getPublishEditModel()?.getEffectList()
        val filteredItems: List<EffectPointModel> = if (effectList != null) {
            val dest0 = ArrayList<EffectPointModel>()
            val iterator0 = effectList.iterator()
            while (iterator0.hasNext()) {
                val effectPoint = iterator0.next()
                val isNotGame = effectPoint.getExtra()?.contains("game_play_type") != true
                val notAnimation = !AnimationCategoryChecker.instance.isAnimationEffect(effectPoint.getKey())
                val notVideoAnim = effectPoint.getExtra()?.contains("video_anim_type") != true
                val isNotSearchPanel = effectPoint.searchModel?.getInsertedFromSearchPanel() != true
                // Effects without a category are listed under "trending02".
                val hasUnknownCategory = effectPoint.getCategory().isNullOrEmpty() && category == "trending02"
                if (isNotGame && notAnimation && notVideoAnim && isNotSearchPanel && (hasUnknownCategory || effectPoint.getCategory() == category)) {
                    dest0.add(effectPoint)
                }
            }
            dest0
        } else {
            emptyList()
        }

        val dest1 = ArrayList<EffectModel>(CollectionUtils.capacity(filteredItems, 10))
        val iterator2 = filteredItems.iterator()
        while (iterator2.hasNext()) {
            dest1.add(EffectModelConverter.toEffectModel(iterator2.next()))
        }

        val result: MutableList<EffectModel> = ArrayList(dest1)
        if (category == "trending02") {
            val style = getPanelContext().entranceInfo.type
            if (style == EffectEntranceType.GLOBAL_EFFECT) {
                val editSession = getEditorSession()
                if (editSession != null) {
                    val trackSlot = editSession.getTrackSlot()
                    if (trackSlot != null) {
                        val videoEffect = NLESegmentEffect.LIZLLL(trackSlot.LJIJJLI())
                        if (videoEffect != null) {
                            val editModel = EffectItemCollector.createFromEffect(videoEffect, trackSlot)
                            val effectModel = EffectModelConverter.toEffectModel(EffectPointConverter.toEffectPointModel(editModel, false, 0))
                            val isFromSearch = effectModel.searchModel?.getInsertedFromSearchPanel() == true
                            val isCategoryMatch = editModel.category == category
                            if (isFromSearch || isCategoryMatch) {
                                result.add(effectModel)
                            }
                        }
                        val composerFilter = NLESegmentComposerFilter.LJIILJJIL(trackSlot.LJIJJLI())
                        if (composerFilter != null) {
                            val editModel = EffectItemCollector.createFromFilter(composerFilter, trackSlot)
                            val effectModel = EffectModelConverter.toEffectModel(EffectPointConverter.toEffectPointModel(editModel, false, 0))
                            val isFromSearch = effectModel.searchModel?.getInsertedFromSearchPanel() == true
                            val isCategoryMatch = editModel.category == category
                            if (isFromSearch || isCategoryMatch) {
                                result.add(effectModel)
                            }
                        }
                    }
                }
            } else {
                val editSession = getEditorSession()
                if (editSession != null) {
                    val trackSlot = editSession.getTrackSlot()
                    if (trackSlot != null) {
                        val videoEffects = trackSlot.LJJIIJZLJL()
                        if (videoEffects != null) {
                            for (i in videoEffects) {
                                val effectInfo = (i as NLENode).getExtra("nle_extra_segment_effect_info")
                                var effectModel0: Any? = null
                                try {
                                    effectModel0 = JsonHelper.fromJson(effectInfo, EffectModel::class.java)
                                } catch (e: Throwable) {
                                }
                                val effectModel = effectModel0 as? EffectModel
                                if (effectModel != null && (effectModel.searchModel?.getInsertedFromSearchPanel() == true || effectModel.category == category)) {
                                    val searchModel = effectModel.searchModel
                                    if (searchModel != null) {
                                        searchModel.setAppliedFromSearchPanel(false)
                                    }
                                    result.add(effectModel)
                                }
                            }
                        }
                        val filters = trackSlot.LJIJI()
                        if (filters != null) {
                            for (i in filters) {
                                val effectInfo = (i as NLENode).getExtra("nle_extra_segment_effect_info")
                                var effectModel0: Any? = null
                                try {
                                    effectModel0 = JsonHelper.fromJson(effectInfo, EffectModel::class.java)
                                } catch (e: Throwable) {
                                }
                                val effectModel = effectModel0 as? EffectModel
                                if (effectModel != null && (effectModel.searchModel?.getInsertedFromSearchPanel() == true || effectModel.category == category)) {
                                    val searchModel = effectModel.searchModel
                                    if (searchModel != null) {
                                        searchModel.setAppliedFromSearchPanel(false)
                                    }
                                    result.add(effectModel)
                                }
                            }
                        }
                    }
                }
            }
        }

        return deduplicateByKey(result)
    }

    // Keeps the first effect for each key, in order.
    private fun deduplicateByKey(list: List<EffectModel>): List<EffectModel> {
        val out = ArrayList<EffectModel>()
        for (item in list) {
            val key = item.key
            var found = false
            for (existing in out) {
                if (existing.key == key) {
                    found = true
                    break
                }
            }
            if (!found) {
                out.add(item)
            }
        }
        return out
    }

    companion object {
        // Property references handed to the injected delegates.
        val PROPERTY_REFS: Array<PropertyRef<Any>> = arrayOf<PropertyRef<Any>>(
            PropertyRefImpl(
                EffectPanelComponent::class.java, "panelContext",
                "getPanelContext()Lcom/ss/android/ugc/gamora/editorpro/bottom/panel/effect/EPVideoEffectPanelContext;",
                0
            ),
            PropertyRefImpl(
                EffectPanelComponent::class.java, "trackApi",
                "getTrackApi()Lcom/ss/android/ugc/gamora/editorpro/track/als/TrackPanelApi;", 0
            ),
            PropertyRefImpl(
                EffectPanelComponent::class.java, "searchPanelApi",
                "getSearchPanelApi()Lcom/ss/android/ugc/aweme/editeffect/search/EditEffectSearchPanelApi;", 0
            )
        )
        const val PANEL_FLAGS = 8
    }
}
