package app.bridge

import app.callback.IndexedCallback
import app.ui.AsyncTaskProvider
import app.ui.Async
import app.ui.BaseTask8
import app.ui.CameraApiComponent
import app.ui.CameraModule
import app.ui.CameraTaskProvider
import app.ui.ComponentApiV
import app.ui.ContentHolder
import app.ui.DiContainer
import app.ui.EffectPanelFactory2
import app.ui.EffectPanelReporter
import app.ui.EffectPanelState2
import app.ui.EffectSearchHelper
import app.ui.EffectTemplateCategoryState
import app.ui.KeywordObserverD
import app.ui.LazyLoadModeConfig
import app.ui.LoginHelper
import app.ui.LoginHolder
import app.ui.PriorityTask4
import app.ui.PropModelHolder
import app.ui.RecordSaveSource
import app.ui.RefreshableContent
import app.ui.SceneHost6
import app.ui.SearchResultObserverD
import app.ui.SearchStickerPanelFactory
import app.ui.SelectedEffectObserverD
import app.ui.ServiceContext
import app.ui.ServiceLocator30
import app.ui.StickerFragmentConfig
import app.ui.StickerPanelRegistry
import app.ui.StickerRecordingFlag
import app.ui.StickerWaitTimeReporter
import app.ui.TabConfigurationSource
import app.ui.TabKeyProvider
import app.ui.TabRepository
import app.ui.TagUpdateRequester
import app.ui.TemplateFeedFragment
import app.ui.TemplatePlayer
import app.ui.TemplateSearchController
import app.ui.ViewModelLookup3
import app.ui.HostActivity
import app.ui.EventSourceFactory
import app.ui.Clock2
import app.effect.panel.EffectPanelView
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.ftc.FTCVideoRecordNewActivity
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewScene
import com.ss.android.ugc.aweme.shortvideo.collectionId
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewModel
import com.ss.android.ugc.aweme.sticker.view.internal.search.TTSearchStickerViewModel
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity
import app.scope.ScopeHolder
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS548S0100000_21
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders

/**
 * Supplies one dependency to a [DiContainer]; [kind] selects which object is built from [scene].
 */
class RecordSceneFactory(
    @JvmField var scene: Any,
    @JvmField val kind: Int,
) : BaseTask8() {

    override fun provide(container: DiContainer): Any? = when (kind) {
        0 -> {
            (scene as ExteriorVideoRecordScene).shortVideoContext.creativeModel.let { CreativeModel -> PropModelHolder(CreativeModel.propShowModel, CreativeModel) }
        }
        1 -> {
            CameraTaskProvider((scene as ExteriorVideoRecordScene).shortVideoContext, container.resolve(CameraModule::class.java, null), AwS548S0100000_21(container, 250))
        }
        2 -> {
            val value = (scene as VideoRecordContainerScene).stickerGuideMaskView
            if (value == null) {
                val m = "access stickerGuideMaskView too early"
                m.toString()
                throw IllegalArgumentException(m)
            }
            value
        }
        3 -> {
            scene as VideoRecordContainerScene
        }
        4 -> {
            scene as PriorityTask4
        }
        5 -> {
            scene as PriorityTask4
        }
        6 -> {
            (scene as ShortVideoContext).creativeModel.let { CreativeModel -> PropModelHolder(CreativeModel.propShowModel, CreativeModel) }
        }
        7 -> {
            CameraTaskProvider((scene as ShortVideoContext), container.resolve(CameraModule::class.java, null), AwS548S0100000_21(container, 281))
        }
        8 -> {
            (scene as VideoRecordNewScene).recordComponent
        }
        9 -> {
            (scene as VideoRecordNewScene).dimView
        }
        10 -> {
            scene as VideoRecordNewScene
        }
        11 -> {
            val saveSource = container.resolve(RecordSaveSource::class.java, null)
            AsyncTaskProvider(container, saveSource, AwS548S0100000_21(scene as VideoRecordNewScene, 284))
        }
        12 -> {
            scene as PriorityTask4
        }
        13 -> {
            scene as PriorityTask4
        }
        14 -> {
            scene as LazyLoadModeConfig
        }
        15 -> {
            scene as collectionId
        }
        16 -> {
            EffectPanelFactory2.createConfig(container.resolve(HostActivity::class.java, null), container.resolve(CameraApiComponent::class.java, null), false, !ServiceLocator30.get().accountService.isLoggedIn(), true, container.resolve(EffectPanelView::class.java, null).animator, scene as SceneHost6, 276)
        }
        17 -> {
            val registry = StickerPanelRegistry(AFwS252S0000000_21.`get$arr$`(193))
            registry.register("sticker_category:favorite", LoginHolder(container.resolve(LifecycleOwner::class.java, null), container.resolve(LoginHelper::class.java, null), container.resolve(EffectPanelView::class.java, null).animator, container.resolve(Clock2::class.java, null)))
            if (EffectSearchHelper.isSearchEnabled() && !StickerRecordingFlag.isEnabled()) {
                registry.register("sticker_category:search", SearchStickerPanelFactory(container.resolve(HostActivity::class.java, null), container.resolve(StickerFragmentConfig::class.java, null), EffectTemplateCategoryState(container.resolve(EffectPanelView::class.java, null).animator, container.resolve(EffectPanelView::class.java, null).repository, container.resolve(EffectPanelReporter::class.java, null), StickerWaitTimeReporter(), TagUpdateRequester(container.resolve(RefreshableContent::class.java, null)), container.resolve(ContentHolder::class.java, null).stickerListViewConfigure, container), container.resolve(ContentHolder::class.java, null), AwS548S0100000_21(container, 324), scene as SceneHost6, EffectSearchHelper.getSearchStyle()))
            }
            registry
        }
        18 -> {
            scene as collectionId
        }
        19 -> {
            EffectPanelFactory2.createConfig(container.resolve(HostActivity::class.java, null), container.resolve(CameraApiComponent::class.java, null), false, !ServiceLocator30.get().accountService.isLoggedIn(), true, container.resolve(EffectPanelView::class.java, null).animator, scene as SceneHost6, 276)
        }
        20 -> {
            val registry = StickerPanelRegistry(null)
            registry.register("sticker_category:favorite", LoginHolder(ServiceLocator30.get().lifecycleHelper().getLifecycleOwner((scene as EffectPanelState2).host), container.resolve(LoginHelper::class.java, null), (scene as EffectPanelState2).atEmoteList, container.resolve(Clock2::class.java, null)))
            registry
        }
        21 -> {
            scene as EventSourceFactory
        }
        22 -> {
            scene as TemplatePlayer
        }
        23 -> {
            scene as TemplateSearchController
        }
        24 -> {
            scene as ComponentApiV
        }
        25 -> {
            EffectPanelFactory2.createConfig(container.resolve(HostActivity::class.java, null), container.resolve(CameraApiComponent::class.java, null), false, false, false, null, scene as SceneHost6, 380)
        }
        26 -> {
            scene as ServiceContext
        }
        27 -> {
            CameraTaskProvider((scene as FTCVideoRecordNewActivity).shortVideoContext, container.resolve(CameraModule::class.java, null), AwS548S0100000_21(container, 911))
        }
        28 -> {
            ViewModelProviders.of(scene as FTCVideoRecordNewActivity)
        }
        29 -> {
            ViewModelLookup3.of(scene as FTCVideoRecordNewActivity)
        }
        30 -> {
            scene as FTCVideoRecordNewActivity
        }
        31 -> {
            (scene as FTCVideoRecordNewActivity).shortVideoContext
        }
        32 -> {
            scene as FTCVideoRecordNewActivity
        }
        33 -> {
            scene as FTCVideoRecordNewActivity
        }
        34 -> {
            val activity = scene as FTCVideoRecordNewActivity
            AsyncTaskProvider(container, activity.recordSaveSource, AwS548S0100000_21(activity, 910))
        }
        35 -> {
            (scene as FTCVideoRecordNewActivity).shortVideoContext.creativeModel.let { CreativeModel -> PropModelHolder(CreativeModel.propShowModel, CreativeModel) }
        }
        36 -> {
            scene as collectionId
        }
        37 -> {
            EffectPanelFactory2.createConfig(container.resolve(HostActivity::class.java, null), container.resolve(CameraApiComponent::class.java, null), false, !ServiceLocator30.get().accountService.isLoggedIn(), true, null, scene as SceneHost6, 336)
        }
        38 -> {
            scene as LazyLoadModeConfig
        }
        39 -> {
            scene as collectionId
        }
        40 -> {
            val contentHolder = EffectPanelFactory2.createConfig(container.resolve(HostActivity::class.java, null), container.resolve(CameraApiComponent::class.java, null), false, !ServiceLocator30.get().accountService.isLoggedIn(), true, container.resolve(EffectPanelView::class.java, null).animator, scene as SceneHost6, 276)
            container.resolve(EffectPanelView::class.java, null).setListenerHandler(contentHolder)
            contentHolder
        }
        41 -> {
            (scene as SocialRecordScene).getSceneScope().resolve(EffectPanelView::class.java, null).animator.stickerSource().searchSource().searchResultLiveData().observe((scene as SocialRecordScene).getSceneScope().resolve(LifecycleOwner::class.java, null), SearchResultObserverD.INSTANCE)
            val model: SearchStickerViewModel = TTSearchStickerViewModel((scene as SocialRecordScene).getSceneScope().resolve(LifecycleOwner::class.java, null), (scene as SocialRecordScene).getSceneScope().resolve(EffectPanelView::class.java, null).animator, (scene as SocialRecordScene).getSceneScope().resolve(EffectPanelView::class.java, null).repository, TagUpdateRequester((scene as SocialRecordScene).getSceneScope().resolve(RefreshableContent::class.java, null)), (scene as SocialRecordScene).getSceneScope())
            val keywordData = model.keywordLiveData
            keywordData.observe((scene as SocialRecordScene).getSceneScope().resolve(LifecycleOwner::class.java, null), KeywordObserverD.INSTANCE)
            val selectedEffectData = model.selectedEffectLiveData
            selectedEffectData.observe((scene as SocialRecordScene).getSceneScope().resolve(LifecycleOwner::class.java, null), SelectedEffectObserverD.INSTANCE)
            val avApi: AVApi = ServiceManager.get().getService(AVApi::class.java)
            model.host = avApi.host
            (scene as SocialRecordScene).getSceneScope().resolve(EffectPanelView::class.java, null).errorEvent.observe((scene as SocialRecordScene).getSceneScope().resolve(LifecycleOwner::class.java, null), IndexedCallback(model, 618))
            model
        }
        42 -> {
            val initActions = AFwS252S0000000_21.`get$arr$`(409)
            val registry = StickerPanelRegistry(initActions)
            val owner = (scene as SocialRecordScene).getSceneScope().resolve(LifecycleOwner::class.java, null)
            val loginHelper = (scene as SocialRecordScene).getSceneScope().resolve(LoginHelper::class.java, null)
            val animator = (scene as SocialRecordScene).getSceneScope().resolve(EffectPanelView::class.java, null).animator
            val clock = (scene as SocialRecordScene).getSceneScope().resolve(Clock2::class.java, null)
            registry.register("sticker_category:favorite", LoginHolder(owner, loginHelper, animator, clock))
            if ((scene as SocialRecordScene).getRecordController3().state.config.stickerConfig.searchEnabled && (scene as SocialRecordScene).getRecordController3().state.config.panelMode != 1) {
                val hostActivity = (scene as SocialRecordScene).getSceneScope().resolve(HostActivity::class.java, null)
                val fragmentConfig = (scene as SocialRecordScene).getSceneScope().resolve(StickerFragmentConfig::class.java, null)
                val sceneScope = (scene as SocialRecordScene).getSceneScope()
                val searchAnimator = sceneScope.resolve(EffectPanelView::class.java, null).animator
                val repository = sceneScope.resolve(EffectPanelView::class.java, null).repository
                val reporter = sceneScope.resolve(EffectPanelReporter::class.java, null)
                val waitTimeReporter = StickerWaitTimeReporter()
                val refreshable = sceneScope.resolve(RefreshableContent::class.java, null)
                val tagUpdateRequester = TagUpdateRequester(refreshable)
                val listViewConfigure = sceneScope.resolve(ContentHolder::class.java, null).stickerListViewConfigure
                val categoryState = EffectTemplateCategoryState(searchAnimator, repository, reporter, waitTimeReporter, tagUpdateRequester, listViewConfigure, sceneScope)
                val contentHolder = (scene as SocialRecordScene).getSceneScope().resolve(ContentHolder::class.java, null)
                val socialScene = scene as SocialRecordScene
                val refreshListener = AwS548S0100000_21(socialScene, 952)
                val sceneHost = scene as SocialRecordScene
                val searchStyle = sceneHost.getRecordController3().state.config.stickerConfig.searchStyle
                registry.register("sticker_category:search", SearchStickerPanelFactory(hostActivity, fragmentConfig, categoryState, contentHolder, refreshListener, sceneHost, searchStyle))
            }
            if ((scene as SocialRecordScene).getRecordController3().state.config.customTabsEnabled || (scene as SocialRecordScene).getRecordController3().state.config.extendedTabsEnabled) {
                TabKeyProvider.addTabs(registry, (scene as SocialRecordScene).getSceneScope())
            }
            registry
        }
        43 -> {
            (scene as SocialRecordScene).stickerViewModelLazy.value
        }
        44 -> {
            TabRepository((scene as SocialRecordScene).getRecordController3())
        }
        45 -> {
            TabConfigurationSource(container, (scene as SocialRecordScene).getRecordController3())
        }
        46 -> {
            (scene as SocialRecordScene).recordParams
        }
        47 -> {
            scene as SocialRecordScene
        }
        48 -> {
            val creativeModel = scene as CreativeModel
            PropModelHolder(creativeModel.propShowModel, creativeModel)
        }
        49 -> {
            (scene as SocialRecordScene).recordStateLazy.value
        }
        50 -> {
            if ((scene as SocialRecordScene).getRecordController3().state.config.skipInitActions) {
                Async.create(ServiceLocator30.INSTANCE, null)
            } else {
                Async.create(ServiceLocator30.INSTANCE, AFwS252S0000000_21.`get$arr$`(408))
            }
        }
        51 -> {
            EffectPanelFactory2.createConfig(container.resolve(HostActivity::class.java, null), (scene as SocialRecordScene).getSceneScope().resolve(ScopeHolder::class.java, null), (scene as SocialRecordScene).getRecordController3().state.config.stickerConfig.stickerPanelEnabled, !ServiceLocator30.get().accountService.isLoggedIn(), true, (scene as SocialRecordScene).getSceneScope().resolve(EffectPanelView::class.java, null).animator, (scene as SocialRecordScene).getFilterStore(), 272)
        }
        52 -> {
            scene as collectionId
        }
        53 -> {
            EffectPanelFactory2.createConfig(container.resolve(HostActivity::class.java, null), container.resolve(CameraApiComponent::class.java, null), false, !ServiceLocator30.get().accountService.isLoggedIn(), false, null, scene as SceneHost6, 368)
        }
        54 -> {
            ViewModelProviders.of(scene as TTEPEffectPreviewActivity)
        }
        55 -> {
            ViewModelLookup3.of(scene as TTEPEffectPreviewActivity)
        }
        56 -> {
            scene as TTEPEffectPreviewActivity
        }
        57 -> {
            (scene as TTEPEffectPreviewActivity).shortVideoContext
        }
        58 -> {
            scene as TTEPEffectPreviewActivity
        }
        59 -> {
            scene as TTEPEffectPreviewActivity
        }
        60 -> {
            val activity = scene as TTEPEffectPreviewActivity
            AsyncTaskProvider(container, activity.recordSaveSource, AwS548S0100000_21(activity, 956))
        }
        61 -> {
            (scene as TTEPEffectPreviewActivity).shortVideoContext.creativeModel.let { CreativeModel -> PropModelHolder(CreativeModel.propShowModel, CreativeModel) }
        }
        62 -> {
            CameraTaskProvider((scene as TTEPEffectPreviewActivity).shortVideoContext, container.resolve(CameraModule::class.java, null), AwS548S0100000_21(container, 957))
        }
        63 -> {
            (scene as TemplateFeedFragment).viewModelLazy.value
        }
        64 -> {
            scene as TemplateSearchController
        }
        else -> super.provide(container)
    }
}
