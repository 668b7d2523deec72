package app.bridge

import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene

import app.effect.panel.EffectPanelView

import app.ui.BaseScene3
import app.ui.CameraModule
import app.ui.ChatAction
import app.ui.Clock2
import app.ui.CompactLayoutSwitch
import app.ui.DiContainer
import app.ui.EffectApi2
import app.ui.EffectPanelReporter
import app.ui.EffectSearchHelper
import app.ui.HostActivity
import app.ui.LoginHelper
import app.ui.LoginHolder
import app.ui.MobileEffectTemplateGate
import app.ui.RecordCallbacks
import app.ui.SearchStickerPanelFactory
import app.ui.SceneHost6
import app.ui.ShortVideoRecordFactory
import app.ui.StickerCategoryBuilder
import app.ui.StickerRequired
import app.ui.StickerSearchGate
import app.ui.StickerViewConfigure
import app.ui.StickerWaitTimeReporter
import app.ui.SurfaceSizeAdapterProxy
import app.ui.TabKeyProvider
import app.ui.TagUpdateRequester

import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS415S0200000_21
import kotlin.jvm.internal.AwS548S0100000_21

// One class serves several providers; kind picks which one this instance builds.
open class StickerCategoryFactory(
    var host: Any?,
    var scene: Any?,
    val kind: Int,
) : ChatAction() {
    final override fun create(diContainer: DiContainer): Any? = when (kind) {
        0 -> {
            val builder = StickerCategoryBuilder(AFwS252S0000000_21.`get$arr$`(194))
            val lifecycleOwner = diContainer.get(LifecycleOwner::class.java, null)
            val loginHelper = diContainer.get(LoginHelper::class.java, null)
            val panelComponent = diContainer.get(EffectPanelView::class.java, null)
            val animator = panelComponent.animator
            val clock = diContainer.get(Clock2::class.java, null)
            builder.register("sticker_category:favorite", LoginHolder(lifecycleOwner, loginHelper, animator, clock))
            if (EffectSearchHelper.isSearchEnabled() && !StickerSearchGate.isDisabled()) {
                val stickerAccessor = diContainer.get(HostActivity::class.java, null)
                val cameraModule = diContainer.get(RecordCallbacks::class.java, null)
                val stickerUseCase = diContainer.get(EffectPanelView::class.java, null).animator
                val compatController = diContainer.get(EffectPanelView::class.java, null).repository
                val actionController = diContainer.get(EffectPanelReporter::class.java, null)
                val filterComponent = StickerWaitTimeReporter()
                val panelProvider = diContainer.get(EffectApi2::class.java, null)
                val extraConfigBuilder = TagUpdateRequester(panelProvider)
                val containerProvider = diContainer.get(StickerViewConfigure::class.java, null).stickerListViewConfigure
                val controllerFactory = StickerRequired(stickerUseCase, compatController, actionController, filterComponent, extraConfigBuilder, containerProvider, diContainer)
                val listViewConfigure = diContainer.get(StickerViewConfigure::class.java, null)
                val recordViewLazy = AwS548S0100000_21(diContainer, 330)
                val panelCallback = scene as SceneHost6
                val getLayoutMode = EffectSearchHelper.layoutMode()
                builder.register(
                    "sticker_category:search",
                    SearchStickerPanelFactory(
                        stickerAccessor,
                        cameraModule,
                        controllerFactory,
                        listViewConfigure,
                        recordViewLazy,
                        panelCallback,
                        getLayoutMode
                    )
                )
            }
            
            if (MobileEffectTemplateGate.isEnabled() || CompactLayoutSwitch.isEnabled()) {
                TabKeyProvider.install(builder, diContainer)
            }

            builder
        }
        1 -> SurfaceSizeAdapterProxy(
            diContainer,
            AwS415S0200000_21(host as BaseScene3, scene as SceneHost6, 26)
        )
        2 -> SurfaceSizeAdapterProxy(
            diContainer,
            AwS415S0200000_21(host as BaseScene3, scene as SceneHost6, 25)
        )
        3 -> {
            val builder = StickerCategoryBuilder(AFwS252S0000000_21.`get$arr$`(390))
            val lifecycleOwner = diContainer.get(LifecycleOwner::class.java, null)
            val loginHelper = diContainer.get(LoginHelper::class.java, null)
            val panelComponent = diContainer.get(EffectPanelView::class.java, null)
            val animator = panelComponent.animator
            val clock = diContainer.get(Clock2::class.java, null)
            builder.register("sticker_category:favorite", LoginHolder(lifecycleOwner, loginHelper, animator, clock))
            if (EffectSearchHelper.isSearchEnabled() && !StickerSearchGate.isDisabled()) {
                val stickerAccessor = diContainer.get(HostActivity::class.java, null)
                val cameraModule = diContainer.get(RecordCallbacks::class.java, null)
                val stickerUseCase = diContainer.get(EffectPanelView::class.java, null).animator
                val compatController = diContainer.get(EffectPanelView::class.java, null).repository
                val actionController = diContainer.get(EffectPanelReporter::class.java, null)
                val filterComponent = StickerWaitTimeReporter()
                val panelProvider = diContainer.get(EffectApi2::class.java, null)
                val extraConfigBuilder = TagUpdateRequester(panelProvider)
                val containerProvider = diContainer.get(StickerViewConfigure::class.java, null).stickerListViewConfigure
                val controllerFactory = StickerRequired(stickerUseCase, compatController, actionController, filterComponent, extraConfigBuilder, containerProvider, diContainer)
                val listViewConfigure = diContainer.get(StickerViewConfigure::class.java, null)
                val recordViewLazy = AwS548S0100000_21(diContainer, 928)
                val panelCallback = scene as SceneHost6
                val getLayoutMode = EffectSearchHelper.layoutMode()
                builder.register(
                    "sticker_category:search",
                    SearchStickerPanelFactory(
                        stickerAccessor,
                        cameraModule,
                        controllerFactory,
                        listViewConfigure,
                        recordViewLazy,
                        panelCallback,
                        getLayoutMode
                    )
                )
            }

            if (MobileEffectTemplateGate.isEnabled() || CompactLayoutSwitch.isEnabled()) {
                TabKeyProvider.install(builder, diContainer)
            }

            builder
        }
        4 -> SurfaceSizeAdapterProxy(
            diContainer,
            AwS415S0200000_21(host as BaseScene3, scene as SceneHost6, 142)
        )
        5 -> {
            val builder = StickerCategoryBuilder(AFwS252S0000000_21.`get$arr$`(112))
            val lifecycleOwner = diContainer.get(LifecycleOwner::class.java, null)
            val loginHelper = diContainer.get(LoginHelper::class.java, null)
            val panelComponent = diContainer.get(EffectPanelView::class.java, null)
            val animator = panelComponent.animator
            val clock = diContainer.get(Clock2::class.java, null)
            builder.register("sticker_category:favorite", LoginHolder(lifecycleOwner, loginHelper, animator, clock))
            if (EffectSearchHelper.isSearchEnabled() && !StickerSearchGate.isDisabled()) {
                val stickerAccessor = diContainer.get(HostActivity::class.java, null)
                val cameraModule = diContainer.get(RecordCallbacks::class.java, null)
                val stickerUseCase = diContainer.get(EffectPanelView::class.java, null).animator
                val compatController = diContainer.get(EffectPanelView::class.java, null).repository
                val actionController = diContainer.get(EffectPanelReporter::class.java, null)
                val filterComponent = StickerWaitTimeReporter()
                val panelProvider = diContainer.get(EffectApi2::class.java, null)
                val extraConfigBuilder = TagUpdateRequester(panelProvider)
                val containerProvider = diContainer.get(StickerViewConfigure::class.java, null).stickerListViewConfigure
                val controllerFactory = StickerRequired(stickerUseCase, compatController, actionController, filterComponent, extraConfigBuilder, containerProvider, diContainer)
                val listViewConfigure = diContainer.get(StickerViewConfigure::class.java, null)
                val recordViewLazy = AwS548S0100000_21(diContainer, 206)
                val panelCallback = scene as SceneHost6
                val getLayoutMode = EffectSearchHelper.layoutMode()
                builder.register(
                    "sticker_category:search",
                    SearchStickerPanelFactory(
                        stickerAccessor,
                        cameraModule,
                        controllerFactory,
                        listViewConfigure,
                        recordViewLazy,
                        panelCallback,
                        getLayoutMode
                    )
                )
            }

            if (MobileEffectTemplateGate.isEnabled() || CompactLayoutSwitch.isEnabled()) {
                TabKeyProvider.install(builder, diContainer)
            }
            builder
        }
        6 -> ShortVideoRecordFactory(
            host as ShortVideoContext,
            diContainer.get(CameraModule::class.java, null),
            AwS548S0100000_21(scene as SocialRecordScene, 951)
        )
        else -> super.create(diContainer)
    }
}
