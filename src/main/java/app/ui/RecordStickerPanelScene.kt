/*
 * Extends the base record sticker panel with feature-gated setup, gesture layout handling and
 * effect data loading. setupPanelScene holds back the base setup behind a comment feature gate
 * until an enter-animation end event or an owner event arrives. onCreate removes handlers
 * according to flags and points the gesture scale listener at sticker events. It also starts
 * effect category observation, either immediately or on camera state changes. After the base show,
 * showPanelScene uses a lazily built banner state to load panel info or start the tab tracker and
 * panel loader once.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.effect.panel.StickerApiComponent
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoStickerHandler
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.childeffectpanel.ChildEffectButtonHandler
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.OptionListHandler
import gesture.AppContextHolder8
import preview.AnalyticsHolder

/**
 * Manage the sticker panel for record progress
 */
open class RecordStickerPanelScene constructor(
    diContainer: DiContainer,
    parentScene: SceneHost6,
    containerId: Int,
    configure: (RecordStickerPanelConfig.() -> Unit)
) : RecordStickerPanelBase(diContainer, parentScene, containerId, configure) {

    private val hostContext: HostActivity = diContainer.resolve(HostActivity::class.java, null)
    val cameraApiComponent: CameraApiComponent by diContainer.component(CameraApiComponent::class.java, null)
    /**
     * Nullable lookups; when one is absent, the observers that depend on it are not registered in
     * onCreate.
     */
    private val stickerViewModel: StickerViewModel? = diContainer.resolveOrNull(null, StickerViewModel::class.java)

    private val effectPanelController: GestureApi? = diContainer.resolveOrNull(null, GestureApi::class.java)

    private val changeCameraSpecApiComponent: ChangeCameraSpecApiComponent? by diContainer.diProvider(ChangeCameraSpecApiComponent::class.java, null)
    private val stickerLogicComponent: StickerApiComponent? by diContainer.diProvider(StickerApiComponent::class.java, null)

    /**
     * The lazy value is computed once with no locking, so it must be read from a single thread. If
     * stickerApi is null on first access, the cached null is kept and never retried.
     */
    private val lazyConfig = lazy(LazyThreadSafetyMode.NONE) {
        stickerApi?.let { BannerState3(it) }
    }

    final override fun setupPanelScene() {
        // With the gate on and an enter transition present, the base setup runs on each
        // ACTIVITY_ENTER_ANIMATION_END emission rather than immediately.
        if (CommentFeatureGate.isEnabled()) {
            if (TransitionChecker.hasEnterTransition(this)) {
                val editEventSource = diContainer.resolve(EditEventSource::class.java, null)
                editEventSource.eventOf(SceneEventType.ACTIVITY_ENTER_ANIMATION_END).observe(
                    this,
                    Observer { super.setupPanelScene() }
                )
            } else {
                // With no transition, setup waits for the owner's event source when an owner
                // exists; otherwise it runs right away.
                val apiComponentOwner = diContainer.resolveOrNull(null, ApiComponentOwner::class.java)
                if (apiComponentOwner != null) {
                    apiComponentOwner.eventSource().observe(
                        this,
                        Observer { super.setupPanelScene() }
                    )
                } else {
                    super.setupPanelScene()
                }
            }
        } else {
            super.setupPanelScene()
        }
    }

    private fun buildPreviewLayout(): AppContextHolder8 {
        // Falls back to 9:16 when the component or its selected value is missing.
        val selectedTab = changeCameraSpecApiComponent?.selectedTab?.value ?: AspectRatio3.RATIO_9_16
        return if (selectedTab == AspectRatio3.RATIO_9_16) {
            AppContextHolder8(
                cameraApiComponent.recordController.effectController,
                ViewGroup.MarginLayoutParams(cameraApiComponent.previewView.layoutParams as ViewGroup.MarginLayoutParams)
            )
        } else {
            val videoWidth = ScreenUtils.getScreenWidth(hostContext)
            // Derives a 16:9 portrait size from the screen width. For example, width 1080 gives
            // height 1080*16/9 = 1920, and the last argument becomes extraMargin - 240.
            val videoHeight = videoWidth * 16 / 9
            val extraMargin = ScreenOffsetCalculator.computeBottomInset(hostContext)
            val marginParam = AnalyticsHolder.buildMargins(videoWidth, videoHeight)
            AppContextHolder8(
                cameraApiComponent.recordController.effectController,
                videoWidth,
                videoHeight,
                marginParam.marginStart,
                extraMargin - videoWidth * 2 / 9
            )
        }
    }

    private fun applyEffectLayout(effect: Effect?, gestureApi: GestureApi) {
        gestureApi.setScaleListener(
            if (effect != null && (effect.types.contains("TouchGes") || EffectFlags.isAmeTemplateEffect(effect))) {
                buildPreviewLayout()
            } else {
                EmptyGestureListener()
            }
        )
    }

    private fun findActiveDataSource(): EffectRepository9? {
        // Returns null if any link in the chain is missing.
        return stickerApi
            ?.panelController
            ?.stickerRepository
            ?.categoryRepository
    }

    override fun onCreate() {
        super.onCreate()
        // Each removal builds a new handler instance, gated by its own feature flag.
        if (DraftFeatureGate.isEnabled()) {
            stickerApi?.removeFilter(
                OptionListHandler(this, diContainer)
            )
        }

        if (ChildEffectEditFlags.isChildEffectEditButtonEnabled()) {
            stickerApi?.removeFilter(
                ChildEffectButtonHandler(this, diContainer)
            )
        }

        // The flag value is cast to Boolean, so it must hold a Boolean.
        if (LoadModeProvider.lazyLoadFlag.value as Boolean) {
            stickerApi?.removeFilter(
                EffectInfoStickerHandler(
                    this,
                    diContainer
                )
            )
        }

        // Refresh and sticker view model events reset the scale listener to empty, while effect
        // events choose the layout through applyEffectLayout.
        effectPanelController?.let { gestureApi ->
            stickerApi?.observeRefresh()?.observe(this, Observer {
                gestureApi.setScaleListener(EmptyGestureListener())
            })

            stickerApi?.observeEvents()?.observe(
                this,
                Observer { event ->
                    applyEffectLayout(event as? Effect, gestureApi)
                }
            )
            stickerViewModel?.observeStickerEvents()?.observe(this, Observer {
                gestureApi.setScaleListener(EmptyGestureListener())
            })
        }

        // Every refresh emission starts another favorite-category observation.
        stickerApi?.observeRefresh()?.observe(this, Observer {
            observeFavoriteStickers()
        })

        changeCameraSpecApiComponent?.errorEvent?.observe(this, Observer {
            hidePanelScene()
        })

        // When this setting is on, the effects fetch waits for camera state emissions; otherwise
        // it starts at once.
        if (SettingsManager2.primaryProvider.getBoolean(
                31744,
                "creative_tools_first_frame_network_api_delay",
                true,
                false
            )
        ) {
            cameraApiComponent.cameraState.observe(this, Observer {
                // Each camera state emission registers another observation of the same effect
                // list.
                findActiveDataSource()?.observeEffects(
                    null,
                    false,
                    true,
                    false
                )?.observe(this, Observer { })
            })
        } else {
            findActiveDataSource()?.observeEffects(null, false, true, false)?.observe(this, Observer { })
        }
    }

    override fun onDestroy() {
        // Only delegates; the base disposes the reuse-mode subscription.
        super.onDestroy()
    }

    final override fun showPanelScene() {
        super.showPanelScene()
        lazyConfig.value?.let { bannerState ->
            if (!bannerState.loaded) {
                // The flag is set before loading so repeated shows don't start the work again.
                bannerState.loaded = true
                val categoryRepository = bannerState.host.panelController.stickerRepository.categoryRepository
                // If cached effects are not SUCCESS, panel info is requested and its result clears
                // loaded, so the next show retries. For example, a first show that sees LOADING
                // resets the flag once info arrives, and a later show that sees SUCCESS starts the
                // trackers.
                if (categoryRepository.observeEffects(null, false, true, false).value?.state != FetchState4.SUCCESS) {
                    val host = bannerState.host
                    val panelInfoLoader = PanelInfoLoader(host)
                    val onPanelInfoLoaded = { bannerState.loaded = false }
                    panelInfoLoader
                        .getPanelInfo()
                        .observe(
                            host.lifecycleOwner,
                            Observer { onPanelInfoLoaded() }
                        )
                } else {
                    // The tracker and loader are created once per banner state and reused on later
                    // shows.
                    if (bannerState.tabKeyTracker == null) {
                        bannerState.tabKeyTracker = TabKeyTracker(bannerState.host)
                    }
                    if (bannerState.panelLoader == null) {
                        bannerState.panelLoader = PanelLoader(bannerState.host)
                    }
                    bannerState.tabKeyTracker?.start()
                    bannerState.panelLoader?.load()
                }
            }
        }
    }

    private fun observeFavoriteStickers() {
        // A true flag value skips the favorites observation entirely.
        if (LazyString4096.value as Boolean) {
            return
        }
        val panelController = stickerApi?.panelController ?: return
        val stickerRepository = panelController.stickerRepository
        val categoryRepository = stickerRepository.categoryRepository
        // Observes the favorites category by its fixed key.
        categoryRepository.observeCategoryEffects("sticker_category:favorite", null, true, false)
            .observe(
                this,
                Observer { }
            )
    }

    /**
     * Exposed to Java as a plain public field, with no getter or setter.
     */
    @JvmField
    var scenePresenter: LambdaBase? = null
}
