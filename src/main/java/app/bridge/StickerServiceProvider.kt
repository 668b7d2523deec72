package app.bridge

import androidx.lifecycle.LifecycleOwner
import app.callback.ViewModelCallback
import app.effect.panel.EffectPanelView
import app.ui.BaseTask
import app.ui.DiContainer
import app.ui.EffectApi
import app.ui.EditEventSource
import app.ui.EventFactory
import app.ui.GuardedRunnable
import app.ui.LoginHelper
import app.ui.LoginHolder
import app.ui.Clock
import app.ui.KeywordObserverA
import app.ui.KeywordObserverB
import app.ui.KeywordObserverC
import app.ui.SearchResultObserverA
import app.ui.SearchResultObserverB
import app.ui.SearchResultObserverC
import app.ui.SelectedEffectObserverA
import app.ui.SelectedEffectObserverB
import app.ui.SelectedEffectObserverC
import app.ui.TagUpdateRequester
import app.ui.PreviewFeatureGate
import app.ui.PairCache
import app.ui.RecordStateHolder
import app.ui.SettingsHolder
import app.ui.SimpleStickerGuideFactory
import app.ui.ServiceLocator
import app.ui.SurfaceSizeAdapterProxy
import app.ui.TemplatePreviewPlayer
import app.ui.TemplateViewComponents
import app.ui.CategoryProviderRegistry
import app.ui.CameraEnterPageFollowStateService
import app.ui.CameraComposerApiImpl
import app.ui.StickerProviderRegister
import app.ui.CameraEditStickerService
import app.ui.CameraEditStickerApiChangeImpl
import app.ui.DefaultStickerViewModel
import app.ui.CameraEditStickerApiImpl
import app.ui.CameraEffectApiImpl

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewModel
import com.ss.android.ugc.aweme.sticker.view.internal.search.TTSearchStickerViewModel
import com.ss.android.ugc.aweme.tools.AVApi

import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AFwS252S0000000_21

// Creates the dependency selected by index.
class StickerServiceProvider(val index: Int) : BaseTask(){
  override fun create(diContainer: DiContainer): Any? = when(index){
    0 -> {
      TemplatePreviewPlayer()
    }
    1 -> {
      TemplatePreviewPlayer()
    }
    2 -> {
      SettingsHolder()
    }
    3 -> {
      GuardedRunnable(diContainer)
    }
    4 -> {
      GuardedRunnable(diContainer)
    }
    5 -> {
      diContainer.get(EffectPanelView::class.java, null)
        .animator
        .stickerSource()
        .searchSource()
        .searchResults()
        .observe(diContainer.get(LifecycleOwner::class.java, null), SearchResultObserverC.INSTANCE)

      val model: SearchStickerViewModel = TTSearchStickerViewModel(diContainer.get(LifecycleOwner::class.java, null),
            diContainer.get(EffectPanelView::class.java, null).animator,
            diContainer.get(EffectPanelView::class.java, null).repository,
            TagUpdateRequester(diContainer.get(EffectApi::class.java, null)),
            diContainer)

      model.keywordLiveData.observe(diContainer.get(LifecycleOwner::class.java, null), KeywordObserverC.INSTANCE)
      model.selectedEffectLiveData.observe(diContainer.get(LifecycleOwner::class.java, null), SelectedEffectObserverC.INSTANCE)
      model.host = ServiceManager.get().getService(AVApi::class.java).getHost()
      diContainer.get(EffectPanelView::class.java, null)
        .errorEvent
        .observe(diContainer.get(LifecycleOwner::class.java, null), ViewModelCallback(model, 241))
      model
    }
    6 -> {
      TemplateViewComponents()
    }
    7 -> {
      RecordStateHolder()
    }
    8 -> {
      CameraEditStickerApiImpl(diContainer)
    }
    9 -> {
      diContainer.get(EffectPanelView::class.java, null)
        .animator
        .stickerSource()
        .searchSource()
        .searchResults()
        .observe(diContainer.get(LifecycleOwner::class.java, null), SearchResultObserverB.INSTANCE)

      val model: SearchStickerViewModel = TTSearchStickerViewModel(diContainer.get(LifecycleOwner::class.java, null),
            diContainer.get(EffectPanelView::class.java, null).animator,
            diContainer.get(EffectPanelView::class.java, null).repository,
            TagUpdateRequester(diContainer.get(EffectApi::class.java, null)),
            diContainer)

      model.keywordLiveData.observe(diContainer.get(LifecycleOwner::class.java, null), KeywordObserverB.INSTANCE)
      model.selectedEffectLiveData.observe(diContainer.get(LifecycleOwner::class.java, null), SelectedEffectObserverB.INSTANCE)
      model.host = ServiceManager.get().getService(AVApi::class.java).getHost()
      diContainer.get(EffectPanelView::class.java, null)
        .errorEvent
        .observe(diContainer.get(LifecycleOwner::class.java, null), ViewModelCallback(model, 238))
      model
    }
    10 -> {
      CameraEditStickerService(diContainer)
    }
    11 -> {
      CameraComposerApiImpl(diContainer)
    }
    12 -> {
      CameraEffectApiImpl(diContainer)
    }
    13 -> {
      CategoryProviderRegistry(null).also {
          it.register("sticker_category:favorite", LoginHolder(diContainer.get(LifecycleOwner::class.java, null),
              diContainer.get(LoginHelper::class.java, null),
              diContainer.get(EffectPanelView::class.java, null).animator,
              diContainer.get(Clock::class.java, null)))
        }
    }
    14 -> {
      if (PreviewFeatureGate.isEnabled())
          EventFactory.create(ServiceLocator.INSTANCE, null)
        else
          EventFactory.create(ServiceLocator.INSTANCE, AFwS252S0000000_21.`get$arr$`(379))
    }
    15 -> {
      SimpleStickerGuideFactory(diContainer.get(ShortVideoContext::class.java, null))
    }
    16 -> {
      EditEventSource<Any>()
    }
    17 -> {
      TemplateViewComponents()
    }
    18 -> {
      RecordStateHolder()
    }
    19 -> {
      StickerProviderRegister(diContainer)
    }
    20 -> {
      val model: SearchStickerViewModel = TTSearchStickerViewModel(diContainer.get(LifecycleOwner::class.java, null),
            diContainer.get(EffectPanelView::class.java, null).animator,
            diContainer.get(EffectPanelView::class.java, null).repository,
            TagUpdateRequester(diContainer.get(EffectApi::class.java, null)),
            diContainer)

      model.host = ServiceManager.get().getService(AVApi::class.java).getHost()
      diContainer.get(EffectPanelView::class.java, null)
        .errorEvent
        .observe(diContainer.get(LifecycleOwner::class.java, null), ViewModelCallback(model, 116))
      model
    }
    21 -> {
      RecordStateHolder()
    }
    22 -> {
      DefaultStickerViewModel(diContainer)
    }
    23 -> {
      diContainer.get(EffectPanelView::class.java, null)
        .animator
        .stickerSource()
        .searchSource()
        .searchResults()
        .observe(diContainer.get(LifecycleOwner::class.java, null), SearchResultObserverA.INSTANCE)

      val model: SearchStickerViewModel = TTSearchStickerViewModel(diContainer.get(LifecycleOwner::class.java, null),
            diContainer.get(EffectPanelView::class.java, null).animator,
            diContainer.get(EffectPanelView::class.java, null).repository,
            TagUpdateRequester(diContainer.get(EffectApi::class.java, null)),
            diContainer)

      model.keywordLiveData.observe(diContainer.get(LifecycleOwner::class.java, null), KeywordObserverA.INSTANCE)
      model.selectedEffectLiveData.observe(diContainer.get(LifecycleOwner::class.java, null), SelectedEffectObserverA.INSTANCE)
      model.host = ServiceManager.get().getService(AVApi::class.java).getHost()
      diContainer.get(EffectPanelView::class.java, null)
        .errorEvent
        .observe(diContainer.get(LifecycleOwner::class.java, null), ViewModelCallback(model, 614))
      model
    }
    24 -> {
      PairCache(diContainer)
    }
    25 -> {
      SurfaceSizeAdapterProxy(diContainer, AFwS199S0000000_21.`get$arr$`(640))
    }
    26 -> {
      EditEventSource<Any>()
    }
    27 -> {
      CameraEnterPageFollowStateService(EventFactory.create(ServiceLocator.INSTANCE, AFwS252S0000000_21.`get$arr$`(411)))
    }
    28 -> {
      SimpleStickerGuideFactory(diContainer.get(ShortVideoContext::class.java, null))
    }
    29 -> {
      CameraEditStickerApiChangeImpl(diContainer)
    }
    30 -> {
      CategoryProviderRegistry(null).also {
          it.register("sticker_category:favorite", LoginHolder(diContainer.get(LifecycleOwner::class.java, null),
                diContainer.get(LoginHelper::class.java, null),
                diContainer.get(EffectPanelView::class.java, null).animator,
                diContainer.get(Clock::class.java, null)))
        }
    }
    31 -> {
      TemplateViewComponents()
    }
    32 -> {
      RecordStateHolder()
    }
    33 -> {
      EditEventSource<Any>()
    }
    34 -> {
      TemplateViewComponents()
    }
    else -> super.create(diContainer)
  }
}
