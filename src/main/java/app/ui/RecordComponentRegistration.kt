/*
 * Registers every recorder-page component with `attachedComponent.registry`, pairing each API
 * class with an implementation class and a factory object, plus a load mode and an optional
 * trigger source. The function first works out a shared default pair (`loadMode`,
 * `loadTriggerSource`) and a separate pair (`pairMode`, `pairTriggerSource`) from the DI
 * container. Feature gates then choose, component by component, between the shared pair, forced
 * IMMEDIATE with no trigger, a resolved LAZY mode with no trigger, or LAZY waiting for the
 * camera-frame-available event. Slot UI registrations get FrameLayout containers that
 * `addSlotContainer` creates inside the `R.id.s_d` view group, while other slot registrations
 * point straight at `R.id.s_c`, `R.id.s_d` or `R.id.s_7`. After the built-in components, Modeo
 * init and every external `RecordComponentService` get their turn, in that order.
 */
package app.ui

import Y.AObjectS230S0100000_21
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.modeo.IModeoInit
import com.ss.android.ugc.aweme.music.MusicStickerComponent
import com.ss.android.ugc.aweme.nows.experiment.AIGCPhotoGenerationOptimization
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextExt
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment
import com.ss.android.ugc.aweme.shortvideo.component.ComponentPreloader
import com.ss.android.ugc.aweme.shortvideo.componentservices.RecordComponentService
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel
import com.ss.android.ugc.aweme.sticker.RecordStickerPanelComponent
import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel
import com.ss.android.ugc.aweme.verify.EffectsFeaturesKillSwitchConfig
import com.ss.android.ugc.aweme.voiceconversion.repo.VoiceConversionRecordService
import com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.TextToSpeechSettings
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicComponent
import com.ss.android.ugc.gamora.recorder.choosemusic.play.MusicPlayComponent
import com.ss.android.ugc.gamora.recorder.frontflash.FrontFlashComponent
import com.ss.android.ugc.gamora.recorder.sticker.abtest.AIGCGenerationOptimizationConfig
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.OptionSceneViewModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.GuideSubmitScene
import com.ss.android.ugc.gamora.recorder.ttsreuse.TtsReuseComponent
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.VoiceChangeSlideSlipComponent
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.VoiceChangeSlideSlipScene
import com.ss.android.ugc.slideslip.SlideSlipGroupComponent
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.tools.performance.api.settings.CreationAutoVolumeAdjustmentOpt
import kotlin.jvm.internal.AwS239S0300000_28
import kotlin.jvm.internal.AwS366S0200000_7
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS380S0200000_21
import kotlin.jvm.internal.AwS391S0200000_32
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS576S0100000_14
import kotlin.jvm.internal.AwS577S0100000_15
import kotlin.jvm.internal.AwS583S0100000_21
import kotlin.jvm.internal.AwS70S0210000_21

/**
 * Registration table for Recorder page components, API providers, and slot UI.
 */
fun registerComponents(
    attachedComponent: AttachedComponent,
    diContainer: DiContainer,
    sceneHost: SceneHost6
) {
        // Fetched once and reused by most gates below. A few later blocks read `ShortVideoContext`
        // from the container again on each check instead of using this value.
        val shortVideoContext = diContainer.get(ShortVideoContext::class.java)
        // Only read in the `ShootContextHelper` block, where it decides whether
        // `ShootApiComponent` is registered.
        val recordFeatureFlag = diContainer.get(RecordFeatureFlag::class.java)
        // Read once and used twice: it forces LAZY with no trigger for `RecordPageView`, and it is
        // passed into both filter factories further down.
        val lazyBeautyFilter = LazyLoadConfigs.isEnabled(diContainer.getByName(LazyLoadConfig::class.java, "lazyBeautyFilter"))
        // When the toolbar-delay gate asks for immediate loading, the default pair is IMMEDIATE
        // with no trigger. Otherwise `resolveEnterLoadMode` decides from the enter-animation
        // event, which can still give IMMEDIATE if the animation has already ended.
        val enterLoadPair = if (DelayToolbarGateKt.shouldLoadImmediately(diContainer)) {
            PairUtils.pairOf(RegisterMode2.IMMEDIATE, null)
        } else {
            resolveEnterLoadMode(diContainer)
        }
        // `loadMode` and `loadTriggerSource` are the default pair that most registrations below
        // receive unchanged. A null trigger source means the registration is not tied to any
        // event.
        val loadMode = enterLoadPair.first
        val loadTriggerSource = enterLoadPair.second

        // This second pair depends only on `EnterAnimationLazySetting`. It is used only by the
        // three exposure registrations near the end.
        val enterPair = resolveEnterPairMode(diContainer)
        val pairMode = enterPair.first
        val pairTriggerSource = enterPair.second

        // The preloader is finished in step with the default trigger. With no trigger it finishes
        // right away. Otherwise an observer is attached to the trigger, with `sceneHost` passed as
        // the lifecycle owner. Example: the enter animation has already ended, so
        // `resolveEnterLoadMode` returns a null source and `finishPreload()` runs here at once.
        val finishComponentPreload = diContainer.getQualified(ComponentPreloader::class.java, null)
        if (loadTriggerSource == null) {
            finishComponentPreload.finishPreload()
        } else {
            loadTriggerSource.observe(sceneHost, AObjectS230S0100000_21(finishComponentPreload, 613))
        }

        // `RecordPageView` is registered only when `NetworkGate2` is off. `lazyBeautyFilter` then
        // picks between plain LAZY with no trigger and the default pair.
        if (!NetworkGate2.isEnabled()) {
            if (lazyBeautyFilter) {
                // Each log line has the form "register component <implementation> api <api>". It
                // is built in a pooled StringBuilder, and `release` turns it back into the logged
                // string.
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(RecordPageView::class.java.name)
                        .append(" api ").append(ApiComponent5::class.java.name)))
                // Each registration creates its own new `InstanceHolder` and hands it only to that
                // registration's factory. The same pattern repeats for every registration below.
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, RegisterMode2.LAZY, null, ApiComponent5::class.java, RecordPageView::class.java, AwS391S0200000_32(holder, attachedComponent, sceneHost, 113))
            } else {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(RecordPageView::class.java.name)
                        .append(" api ").append(ApiComponent5::class.java.name)))
                val holder = InstanceHolder()
                // Same factory class as the lazy branch. Only the mode, the trigger and the
                // trailing argument differ.
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, ApiComponent5::class.java, RecordPageView::class.java, AwS391S0200000_32(holder, attachedComponent, sceneHost, 115))
            }
        }

        // The DM loading scene needs all four checks to pass: entry from DM, a device that is not
        // low-memory, a context that is not DM-excluded, and a true prefetch flag. It is then
        // registered IMMEDIATE with no trigger instead of following the default pair.
        if (diContainer.get(ShortVideoContext::class.java).creativeModel.initialModel.dmCameraModel.enterFromDM) {
            if (!DeviceInfo3.isLowMem() && !ShortVideoContextExt.isDmExcluded(diContainer.get(ShortVideoContext::class.java)) && DmCameraEnabledFlag.LIVE_DM_CAMERA_PREFETCH_IMPROVE.value as Boolean) {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(DmLoadingScene::class.java.name)
                        .append(" api ").append(DmApiHost::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, RegisterMode2.IMMEDIATE, null, DmApiHost::class.java, DmLoadingScene::class.java, AwS367S0200000_8(holder, attachedComponent, sceneHost, 240))
            }
        }

        // Recurring shape in this function: when `ApiComponent5Flag` is on, the component follows
        // the default pair. When it is off, the component is forced IMMEDIATE with no trigger.
        if (ApiComponent5Flag.isEnabled()) {
            ComponentRegisterLogger.log("register component " + ComponentKeyE::class.java.name + " api " + ApiComponentO::class.java.name)
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, ApiComponentO::class.java, ComponentKeyE::class.java, AwS569S0100000_7(holder, attachedComponent, 711))
        } else {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(ComponentKeyE::class.java.name)
                    .append(" api ").append(ApiComponentO::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, RegisterMode2.IMMEDIATE, null, ApiComponentO::class.java, ComponentKeyE::class.java, AwS569S0100000_7(holder, attachedComponent, 707))
        }

        // Registered only when the auto-volume config enables it. The mode is always `loadMode`,
        // but with `LazySetting3709` on, the trigger becomes the camera-frame-available event
        // instead of the default trigger.
        if ((CreationAutoVolumeAdjustmentOpt.LIVE_CREATION_AUTO_VOLUME_ADJUSTMENT_OPT.value as CreationAutoVolumeAdjustmentOpt.AutoVolumeAdjustmentConfig).enable) {
            val holderTriggerSource = if (LazySetting3709.enabled.value as Boolean) {
                diContainer.getQualified(EditEventSource::class.java, null).observableOf(RecordLifecycleEvent.CAMERA_FRAME_AVAILABLE)
            } else {
                loadTriggerSource
            }
            ComponentRegisterLogger.log("register component " + ComponentScope::class.java.name + " api " + ApiComponentHolder::class.java.name)
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, holderTriggerSource, ApiComponentHolder::class.java, ComponentScope::class.java, AwS380S0200000_21(holder, attachedComponent, sceneHost, 243))
        }

        // Registered unconditionally with the default pair. Note that `CameraViewModel` is the API
        // class here and `ChooseMusicComponent` the implementation.
        run {
            ComponentRegisterLogger.log("register component " + ChooseMusicComponent::class.java.name + " api " + CameraViewModel::class.java.name)
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, CameraViewModel::class.java, ChooseMusicComponent::class.java, AwS380S0200000_21(holder, attachedComponent, sceneHost, 248))
        }

        // Registered only behind `FeatureFlagD`, with the default pair. With the flag off, nothing
        // is registered for `ComponentApiL`.
        if (FeatureFlagD.isEnabled()) {
            ComponentRegisterLogger.log("register component " + LazyHolderG::class.java.name + " api " + ComponentApiL::class.java.name)
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, ComponentApiL::class.java, LazyHolderG::class.java, AwS569S0100000_7(holder, attachedComponent, 710))
        }

        // The toolbar follows the default pair only when the toolbar level is lazy, and is
        // otherwise IMMEDIATE. Example: with toolbar-level lazy on and the default pair LAZY on
        // enter-animation end, the toolbar also waits for that event.
        val toolbarPair = if (DelayToolbarGateKt.isToolbarLevelLazy(diContainer)) {
            PairUtils.pairOf(loadMode, loadTriggerSource)
        } else {
            PairUtils.pairOf(RegisterMode2.IMMEDIATE, null)
        }
        val resolveToolbarMode = toolbarPair.first
        val resolveToolbarSource = toolbarPair.second

        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(ToolbarBaseComponent::class.java.name)
                    .append(" api ").append(RecordDraftApi::class.java.name)))
            val holder = InstanceHolder()
            // The only factory here that also receives `shortVideoContext`, along with the holder,
            // the component and the host.
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, resolveToolbarMode, resolveToolbarSource, RecordDraftApi::class.java, ToolbarBaseComponent::class.java, AwS239S0300000_28(holder, attachedComponent, shortVideoContext, sceneHost, 27))
        }

        // The underpage container is created only when the live switch is on, the context is not
        // excluded, and the entry checker allows underpage. Because `addView` appends, this
        // container comes before the toolbar container created next in child order, and a
        // ViewGroup draws children in index order by default.
        val underpageSlotId: Int? = if (AppFlagA.LIVE_SWITCH_TO_RECORD_UNDERPAGE.value as Boolean && !ShortVideoContextExt.isUnderpageExcluded(shortVideoContext) && RecordEntryChecker.isUnderpageEnabled(shortVideoContext)) {
            addSlotContainer(sceneHost.requireViewById<ViewGroup>(R.id.s_d))
        } else {
            null
        }
        // The toolbar container is always added to `R.id.s_d`. Its generated id is the slot passed
        // to the `FrontFlashComponent` slot registration below.
        val slotContainerId = addSlotContainer(sceneHost.requireViewById<ViewGroup>(R.id.s_d))
        // Only the initial visibility of the toolbar slot depends on `HideRecordToolbarSetting`.
        // The slot is registered either way.
        val visibilityMode = if (HideRecordToolbarSetting.isEnabled()) VisibilityMode.HIDE else VisibilityMode.SHOW

        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ").append(FrontFlashComponent::class.java.name)
                    .append(" api ").append(RecordToolbarView::class.java.name)))
            val holder = InstanceHolder()
            // Slot UI registration takes three extra arguments compared with plain registration:
            // the scene class (`ToolbarView2`), the container id, and the initial visibility mode.
            attachedComponent.registry.registerSlotUIComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, RecordToolbarView::class.java, FrontFlashComponent::class.java, ToolbarView2::class.java, slotContainerId, visibilityMode,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 256))
        }

        // Further registrations are delegated to `ComponentRegistrar2`, with the default pair,
        // when the entry gate allows it for this context.
        if (RecordEntryGate.isEnabled(shortVideoContext)) {
            ComponentRegistrar2.register(attachedComponent, sceneHost, loadMode, loadTriggerSource)
        }

        // When `CachedBoolSwitchK` is on, the speed component takes whatever `resolveLoadStrategy`
        // makes of LAZY, with no trigger. Otherwise it follows the default pair.
        if (CachedBoolSwitchK.isEnabled()) {
            val speedLoadMode = LazyModeUtils.resolveLoadStrategy(RegisterMode2.LAZY)
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(com.ss.android.ugc.gamora.recorder.speed.RecordSpeedComponent::class.java.name).append(" api ")
                    .append(SpeedPanelView::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, speedLoadMode, null, SpeedPanelView::class.java, com.ss.android.ugc.gamora.recorder.speed.RecordSpeedComponent::class.java,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 216))
        } else {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(com.ss.android.ugc.gamora.recorder.speed.RecordSpeedComponent::class.java.name).append(" api ")
                    .append(SpeedPanelView::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, SpeedPanelView::class.java, com.ss.android.ugc.gamora.recorder.speed.RecordSpeedComponent::class.java,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 220))
        }

        // `MusicPlayComponent` is registered unconditionally with the default pair. Its API class
        // is `ListenerRegistrar`.
        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(MusicPlayComponent::class.java.name).append(" api ")
                    .append(ListenerRegistrar::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, ListenerRegistrar::class.java, MusicPlayComponent::class.java, AwS583S0100000_21(holder, attachedComponent, 610))
        }

        // The sticker panel is registered unconditionally with the default pair.
        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(RecordStickerPanelComponent::class.java.name).append(" api ")
                    .append(RecordStickerPanelViewModel::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, RecordStickerPanelViewModel::class.java, RecordStickerPanelComponent::class.java,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 224))
        }

        // Registered unconditionally with the default pair. `ShootApiComponent` below registers a
        // second implementation against the same `ApiComponent` class.
        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(DiContainerComponent::class.java.name).append(" api ")
                    .append(ApiComponent::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, ApiComponent::class.java, DiContainerComponent::class.java, AwS577S0100000_15(holder, attachedComponent, 860))
        }

        // The `EffectFeatureGate` component is considered only when the draft gate is on or the
        // legacy auto-pick entrance is shown.
        if (DraftFeatureGate.isEnabled() || AutoPickEntranceGate.isLegacyEntranceShown()) {
            val shortVideoContextFromContainer = diContainer.getOrNull(ShortVideoContext::class.java)
            val creativeModel = shortVideoContextFromContainer?.creativeModel
            val paidContentVideoModel = creativeModel?.paidContentModel
            val collectionId = paidContentVideoModel?.collectionId
            // Registration happens only when no collection id is available, in any form: missing
            // context, missing creative model, missing paid model, or a null or empty id. Example:
            // `collectionId` "" registers the component, while a non-empty id skips it entirely.
            if (shortVideoContextFromContainer == null || creativeModel == null || paidContentVideoModel == null || collectionId.isNullOrEmpty()) {
                // `LazyFlagX` makes the component LAZY on the camera-frame-available event.
                // Otherwise it follows the default pair.
                if (LazyFlagX.isEnabled()) {
                    val cameraFrameSource = diContainer.getQualified(EditEventSource::class.java, null).observableOf(RecordLifecycleEvent.CAMERA_FRAME_AVAILABLE)
                    ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(EffectFeatureGate::class.java.name)
                            .append(" api ").append(EffectFeatureGate2::class.java.name)))
                    val holder = InstanceHolder()
                    attachedComponent.registry.registerComponent(attachedComponent.aggregationId, RegisterMode2.LAZY, cameraFrameSource, EffectFeatureGate2::class.java, EffectFeatureGate::class.java, AwS583S0100000_21(holder, attachedComponent, 616))
                } else {
                    ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(EffectFeatureGate::class.java.name)
                            .append(" api ").append(EffectFeatureGate2::class.java.name)))
                    val holder = InstanceHolder()
                    attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, EffectFeatureGate2::class.java, EffectFeatureGate::class.java, AwS583S0100000_21(holder, attachedComponent, 618))
                }
            }
        }

        // Local alias for IMMEDIATE, used by every forced-immediate registration below.
        val immediateMode = RegisterMode2.IMMEDIATE
        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(ActivityComponent::class.java.name).append(" api ")
                    .append(ActivityComponentState::class.java.name)))
            val holder = InstanceHolder()
            // `ActivityComponent` is always IMMEDIATE with no trigger, whatever the default pair
            // is.
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, immediateMode, null, ActivityComponentState::class.java, ActivityComponent::class.java, AwS366S0200000_7(holder, attachedComponent, sceneHost, 208))
        }

        // `EffectComponent` is registered unconditionally with the default pair.
        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(EffectComponent::class.java.name).append(" api ")
                    .append(EffectComponentApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, EffectComponentApi::class.java, EffectComponent::class.java, AwS380S0200000_21(holder, attachedComponent, sceneHost, 233))
        }

        // Local alias for LAZY. The filter panel passes it through `resolveLoadStrategy` and uses
        // a null trigger, so the panel never follows the default pair.
        val lazyMode = RegisterMode2.LAZY
        val filterPanelLoadMode = LazyModeUtils.resolveLoadStrategy(lazyMode)
        val filterPanelLoadSource = null
        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(FilterPanelScene2::class.java.name).append(" api ")
                    .append(FilterPanelViewModel::class.java.name)))
            val holder = InstanceHolder()
            val registry = attachedComponent.registry
            val aggregationId = attachedComponent.aggregationId
            // The factory gets `lazyBeautyFilter` as well as the holder, component and host. The
            // filter summary registration below uses the same factory class with a different
            // trailing argument.
            val filterPanelFactory = AwS70S0210000_21(holder, attachedComponent, sceneHost, lazyBeautyFilter, 1)
            registry.registerComponent(aggregationId, filterPanelLoadMode, filterPanelLoadSource, FilterPanelViewModel::class.java, FilterPanelScene2::class.java, filterPanelFactory)
        }

        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(FilterSwipeIndicatorPresenter::class.java.name).append(" api ")
                    .append(OptionListComponent::class.java.name)))
            val holder = InstanceHolder()
            val registry = attachedComponent.registry
            val aggregationId = attachedComponent.aggregationId
            val filterSummaryFactory = AwS70S0210000_21(holder, attachedComponent, sceneHost, lazyBeautyFilter, 2)
            // Unlike the filter panel, the swipe indicator follows the default pair.
            registry.registerComponent(aggregationId, loadMode, loadTriggerSource, OptionListComponent::class.java, FilterSwipeIndicatorPresenter::class.java, filterSummaryFactory)
        }

        // `MusicCutComponent` is registered unconditionally with the default pair, under
        // `CameraLayoutComponent` as its API.
        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(com.ss.android.ugc.gamora.recorder.musiccut.MusicCutComponent::class.java.name).append(" api ")
                    .append(CameraLayoutComponent::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, CameraLayoutComponent::class.java, com.ss.android.ugc.gamora.recorder.musiccut.MusicCutComponent::class.java,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 240))
        }

        // `CountdownComponent` is registered unconditionally with the default pair, under
        // `ProgressComponent` as its API.
        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(com.ss.android.ugc.aweme.shortvideo.countdown.CountdownComponent::class.java.name).append(" api ")
                    .append(ProgressComponent::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, ProgressComponent::class.java, com.ss.android.ugc.aweme.shortvideo.countdown.CountdownComponent::class.java,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 241))
        }

        // `ControlFlagX` controls three registrations as a group: sticker, speed-under-beauty-API,
        // and sticker edit. Each uses the default pair and its own holder.
        if (ControlFlagX.isEnabled()) {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(StickerComponent::class.java.name)
                    .append(" api ").append(StickerComponentApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, StickerComponentApi::class.java, StickerComponent::class.java, AwS380S0200000_21(holder, attachedComponent, sceneHost, 244))
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(SpeedComponent::class.java.name)
                    .append(" api ").append(BeautyApiComponent2::class.java.name)))
            val holder1 = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, BeautyApiComponent2::class.java, SpeedComponent::class.java, AwS380S0200000_21(holder1, attachedComponent, sceneHost, 246))
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(StickerEditComponent::class.java.name)
                    .append(" api ").append(StickerEditApi::class.java.name)))
            val holder2 = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, StickerEditApi::class.java, StickerEditComponent::class.java, AwS583S0100000_21(holder2, attachedComponent, 636))
        }

        // Either AIGC optimization flag is enough. The mode then follows the `ApiComponent5Flag`
        // split: the default pair when on, IMMEDIATE when off.
        if (AIGCGenerationOptimizationConfig.isEnabled() || AIGCPhotoGenerationOptimization.isEnabled()) {
            if (ApiComponent5Flag.isEnabled()) {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(AudioComponent::class.java.name)
                        .append(" api ").append(AudioComponentApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, AudioComponentApi::class.java, AudioComponent::class.java,
                        AwS380S0200000_21(holder, attachedComponent, sceneHost, 252))
            } else {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(AudioComponent::class.java.name)
                        .append(" api ").append(AudioComponentApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, immediateMode, null, AudioComponentApi::class.java, AudioComponent::class.java, AwS380S0200000_21(holder, attachedComponent, sceneHost, 255))
            }
        }

        // Registered only when the kill-switch config does not disable `effectWarningFeature`.
        // When registered, it is always IMMEDIATE with no trigger.
        if (!(EffectsFeaturesKillSwitchConfig.LIVE_EFFECTS_FEATURES_KILL_SWITCH.value as EffectsFeaturesKillSwitchConfig.DisableConfig).effectWarningFeature) {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(RecordStickerDisturbingPopup::class.java.name)
                    .append(" api ").append(InfiniStickerManager::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, immediateMode, null, InfiniStickerManager::class.java, RecordStickerDisturbingPopup::class.java, AwS380S0200000_21(holder, attachedComponent, sceneHost, 259))
        }

        // Registered only while the shoot-sticker setting is true. The mode follows the
        // `ApiComponent5Flag` split.
        if ((ShootStickerSetting.enabled.value as Boolean)) {
            if (ApiComponent5Flag.isEnabled()) {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(ShootStickerFragment::class.java.name)
                        .append(" api ").append(ActionListener7::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, ActionListener7::class.java, ShootStickerFragment::class.java, AwS576S0100000_14(holder, attachedComponent, 494))
            } else {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(ShootStickerFragment::class.java.name)
                        .append(" api ").append(ActionListener7::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, immediateMode, null, ActionListener7::class.java, ShootStickerFragment::class.java, AwS576S0100000_14(holder, attachedComponent, 493))
            }
        }

        // Within this gate, `ShootApiComponent` is added only when `recordFeatureFlag.enabled` is
        // true. The shoot slot is always added.
        if (ShootContextHelper.isEnabled(shortVideoContext)) {
            if (recordFeatureFlag.enabled) {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(ShootApiComponent::class.java.name)
                        .append(" api ").append(ApiComponent::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, immediateMode, null, ApiComponent::class.java, ShootApiComponent::class.java, AwS583S0100000_21(holder, attachedComponent, 602))
            }
            // The shoot slot starts hidden. Unlike the toolbar slot, it targets `R.id.s_d`
            // directly rather than a generated container.
            val shootVisibilityMode = VisibilityMode.HIDE
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ").append(ShootSlotComponent::class.java.name)
                    .append(" api ").append(ShootSlotApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerSlotUIComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, ShootSlotApi::class.java, ShootSlotComponent::class.java, ShootSlotScene::class.java, R.id.s_d, shootVisibilityMode,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 261))
        }

        // The guide component is registered unconditionally with the default pair, under
        // `TtsGuideScene` as its API.
        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(com.ss.android.ugc.aweme.shortvideo.guide.GuideComponent::class.java.name).append(" api ")
                    .append(TtsGuideScene::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, TtsGuideScene::class.java, com.ss.android.ugc.aweme.shortvideo.guide.GuideComponent::class.java,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 207))
        }

        // Registered only when the voice-conversion service reports itself enabled. The mode
        // follows the `ApiComponent5Flag` split.
        if (VoiceConversionRecordService.get().isEnabled()) {
            if (ApiComponent5Flag.isEnabled()) {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(VoiceChangeComponent::class.java.name)
                        .append(" api ").append(TtsRecorderApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, TtsRecorderApi::class.java, VoiceChangeComponent::class.java,
                        AwS380S0200000_21(holder, attachedComponent, sceneHost, 212))
            } else {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(VoiceChangeComponent::class.java.name)
                        .append(" api ").append(TtsRecorderApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, immediateMode, null, TtsRecorderApi::class.java, VoiceChangeComponent::class.java, AwS380S0200000_21(holder, attachedComponent, sceneHost, 217))
            }
        }

        // Registered only when TTS reuse is enabled. The mode follows the `ApiComponent5Flag`
        // split.
        if (TextToSpeechSettings.isReuseEnabled()) {
            if (ApiComponent5Flag.isEnabled()) {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(TtsReuseComponent::class.java.name)
                        .append(" api ").append(TtsReuseApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, TtsReuseApi::class.java, TtsReuseComponent::class.java, AwS367S0200000_8(holder, attachedComponent, sceneHost, 235))
            } else {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(TtsReuseComponent::class.java.name)
                        .append(" api ").append(TtsReuseApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, immediateMode, null, TtsReuseApi::class.java, TtsReuseComponent::class.java, AwS367S0200000_8(holder, attachedComponent, sceneHost, 236))
            }
        }

        // Always registered. Only the mode and trigger depend on `ApiComponent5Flag`.
        if (ApiComponent5Flag.isEnabled()) {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(RecordExtensionComponent::class.java.name)
                    .append(" api ").append(RecordExtensionApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, RecordExtensionApi::class.java, RecordExtensionComponent::class.java, AwS367S0200000_8(holder, attachedComponent, sceneHost, 237))
        } else {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(RecordExtensionComponent::class.java.name)
                    .append(" api ").append(RecordExtensionApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, immediateMode, null, RecordExtensionApi::class.java, RecordExtensionComponent::class.java, AwS367S0200000_8(holder, attachedComponent, sceneHost, 238))
        }

        // Always registered. It follows the same `ApiComponent5Flag` split as the extension
        // component above.
        if (ApiComponent5Flag.isEnabled()) {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(RecordExtraComponent::class.java.name)
                    .append(" api ").append(RecordExtraApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, RecordExtraApi::class.java, RecordExtraComponent::class.java, AwS367S0200000_8(holder, attachedComponent, sceneHost, 239))
        } else {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(RecordExtraComponent::class.java.name)
                    .append(" api ").append(RecordExtraApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, immediateMode, null, RecordExtraApi::class.java, RecordExtraComponent::class.java, AwS367S0200000_8(holder, attachedComponent, sceneHost, 241))
        }

        // State, hint and tips components are registered unconditionally with the default pair.
        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(RecordStateComponent::class.java.name).append(" api ")
                    .append(RecordStateApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, RecordStateApi::class.java, RecordStateComponent::class.java, AwS570S0100000_8(holder, attachedComponent, 1019))
        }

        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(RecordHintComponent::class.java.name).append(" api ")
                    .append(RecordHintApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, RecordHintApi::class.java, RecordHintComponent::class.java, AwS583S0100000_21(holder, attachedComponent, 621))
        }

        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(RecordTipsComponent::class.java.name).append(" api ")
                    .append(RecordTipsApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, RecordTipsApi::class.java, RecordTipsComponent::class.java, AwS583S0100000_21(holder, attachedComponent, 623))
        }

        // With the lazy gate on, the camera component waits for camera-frame-available under plain
        // LAZY. Otherwise it follows the default pair.
        if (CameraComponentLazyGate.isEnabled()) {
            val cameraFrameSource = diContainer.getQualified(EditEventSource::class.java, null).observableOf(RecordLifecycleEvent.CAMERA_FRAME_AVAILABLE)
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(CameraComponent::class.java.name)
                    .append(" api ").append(CameraComponentApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, lazyMode, cameraFrameSource, CameraComponentApi::class.java, CameraComponent::class.java, AwS583S0100000_21(holder, attachedComponent, 625))
        } else {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(CameraComponent::class.java.name)
                    .append(" api ").append(CameraComponentApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, CameraComponentApi::class.java, CameraComponent::class.java, AwS583S0100000_21(holder, attachedComponent, 627))
        }

        // With the lazy gate on, the option scene takes the resolved LAZY strategy with no
        // trigger. Otherwise it follows the default pair.
        if (OptionSceneLazyGate.isEnabled()) {
            val optionSceneLoadMode = LazyModeUtils.resolveLoadStrategy(lazyMode)
            val optionSceneLoadSource = null
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(OptionSceneComponent::class.java.name)
                    .append(" api ").append(OptionSceneViewModel::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, optionSceneLoadMode, optionSceneLoadSource, OptionSceneViewModel::class.java, OptionSceneComponent::class.java,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 242))
        } else {
            ComponentRegisterLogger.log("register component " + OptionSceneComponent::class.java.name + " api " + OptionSceneViewModel::class.java.name)
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, OptionSceneViewModel::class.java, OptionSceneComponent::class.java,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 245))
        }

        // With toolbar-level lazy on, the beauty component takes `loadMode` but a null trigger,
        // unlike the toolbar pair, which carries the default trigger too. With it off, the
        // component is IMMEDIATE.
        if (BeautyComponentFlag.isEnabled()) {
            if (DelayToolbarGateKt.isToolbarLevelLazy(diContainer)) {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(BeautyComponent::class.java.name)
                        .append(" api ").append(BeautyComponentApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, null, BeautyComponentApi::class.java, BeautyComponent::class.java,
                        AwS380S0200000_21(holder, attachedComponent, sceneHost, 247))
            } else {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(BeautyComponent::class.java.name)
                        .append(" api ").append(BeautyComponentApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, immediateMode, null, BeautyComponentApi::class.java, BeautyComponent::class.java, AwS380S0200000_21(holder, attachedComponent, sceneHost, 250))
            }
        }

        // The music recommend component is registered unconditionally with the default pair.
        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(com.ss.android.ugc.gamora.recorder.choosemusic.recommend.MusicRecommendComponent::class.java.name).append(" api ")
                    .append(EffectComponent2::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, EffectComponent2::class.java,
                    com.ss.android.ugc.gamora.recorder.choosemusic.recommend.MusicRecommendComponent::class.java, AwS583S0100000_21(holder, attachedComponent, 639))
        }

        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(ContainerBoundComponent::class.java.name).append(" api ")
                    .append(ContainerBoundApi::class.java.name)))
            val holder = InstanceHolder()
            // The only factory here that receives `diContainer` instead of `sceneHost`.
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, ContainerBoundApi::class.java, ContainerBoundComponent::class.java, AwS380S0200000_21(holder, attachedComponent, diContainer, 260))
        }

        // Registered only under the AIGC effect-path experiment. The mode follows the
        // `ApiComponent5Flag` split.
        if (AIGCEffectPathRedesignExperiment.isEnabled()) {
            if (ApiComponent5Flag.isEnabled()) {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(AigcEffectPathComponent::class.java.name)
                        .append(" api ").append(AigcEffectPathApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, AigcEffectPathApi::class.java, AigcEffectPathComponent::class.java,
                        AwS380S0200000_21(holder, attachedComponent, sceneHost, 264))
            } else {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(AigcEffectPathComponent::class.java.name)
                        .append(" api ").append(AigcEffectPathApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, immediateMode, null, AigcEffectPathApi::class.java, AigcEffectPathComponent::class.java, AwS380S0200000_21(holder, attachedComponent, sceneHost, 268))
            }
        }

        // Accepts groups 1 and 2 only. Example: group 0 or group 3 skips the discover component
        // entirely.
        val discoverGroup = EffectDiscoverSetting.group()
        if (1 <= discoverGroup && discoverGroup < 3) {
            // `BeautyFilterFlag` picks the resolved LAZY strategy with no trigger. Otherwise the
            // component follows the default pair.
            if (BeautyFilterFlag.isEnabled()) {
                val discoverLoadMode = LazyModeUtils.resolveLoadStrategy(lazyMode)
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(EffectDiscoverComponent::class.java.name)
                        .append(" api ").append(EffectDiscoverViewModel::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, discoverLoadMode, null, EffectDiscoverViewModel::class.java, EffectDiscoverComponent::class.java,
                        AwS380S0200000_21(holder, attachedComponent, sceneHost, 199))
            } else {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(EffectDiscoverComponent::class.java.name)
                        .append(" api ").append(EffectDiscoverViewModel::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, EffectDiscoverViewModel::class.java, EffectDiscoverComponent::class.java,
                        AwS380S0200000_21(holder, attachedComponent, sceneHost, 202))
            }
        }

        // When lazy mode is enabled, the strategy comes from `DefaultLazyMode` run through
        // `resolveLoadStrategy`, with no trigger. Otherwise the component follows the default
        // pair.
        if (LazyModeUtils.isLazyEnabled()) {
            val modeLoadMode = LazyModeUtils.resolveLoadStrategy(DefaultLazyMode.get())
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(EffectInfoComponent::class.java.name)
                    .append(" api ").append(EffectInfoViewModel::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, modeLoadMode, null, EffectInfoViewModel::class.java, EffectInfoComponent::class.java,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 208))
        } else {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(EffectInfoComponent::class.java.name)
                    .append(" api ").append(EffectInfoViewModel::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, EffectInfoViewModel::class.java, EffectInfoComponent::class.java,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 213))
        }

        // Modeo initialization runs at this point: after the registrations above and before those
        // below.
        ServiceManager.get().getService(IModeoInit::class.java).initialize()

        // A direct-entry shoot way gives the slide-slip group IMMEDIATE with no trigger. Otherwise
        // it follows the default pair. When the container has no context, a null shoot way is what
        // reaches `isDirectEntry`.
        if (SlideSlipGate.isEnabled(shortVideoContext)) {
            val shortVideoContextFromContainer2 = diContainer.getOrNull(ShortVideoContext::class.java)
            val hdrPair = if (ShootWayRules.isDirectEntry(shortVideoContextFromContainer2?.shootWay)) {
                PairUtils.pairOf(immediateMode, null)
            } else {
                PairUtils.pairOf(loadMode, loadTriggerSource)
            }
            val hdrLoadMode = hdrPair.first
            val hdrTriggerSource = hdrPair.second
            val slideSlipVisibilityMode = VisibilityMode.SHOW
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register uiGroupComponent ").append(SlideSlipGroupComponent::class.java.name)
                    .append(" api ").append(SlideSlipGroupApi::class.java.name)))
            val holder = InstanceHolder()
            // This uses group registration, not slot registration. It targets `R.id.s_c`, is
            // initially shown, and takes no scene class.
            attachedComponent.registry.registerUIGroupComponent(attachedComponent.aggregationId, hdrLoadMode, hdrTriggerSource, SlideSlipGroupApi::class.java, SlideSlipGroupComponent::class.java, R.id.s_c, slideSlipVisibilityMode,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 209))
        }

        // This is the same object as `RecordExposureConfig`, only reached through a local name for
        // the third exposure check.
        val exposureConfig = RecordExposureConfig
        if (RecordExposureConfig.isPanelEnabled()) {
            // All three exposure registrations use `pairMode`. They are LAZY on enter-animation
            // end when `EnterAnimationLazySetting` is on, and IMMEDIATE with no trigger otherwise.
            ComponentRegisterLogger.log("register component " + ExposurePanelComponent::class.java.name + " api " + ExposurePanelApi::class.java.name)
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, pairMode, pairTriggerSource, ExposurePanelApi::class.java, ExposurePanelComponent::class.java, AwS583S0100000_21(holder, attachedComponent, 604))
        }

        // The base exposure component is registered unconditionally, unlike the panel and extra
        // components around it.
        run {
            ComponentRegisterLogger.log("register component " + ExposureComponent::class.java.name + " api " + ExposureApi::class.java.name)
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, pairMode, pairTriggerSource, ExposureApi::class.java, ExposureComponent::class.java, AwS583S0100000_21(holder, attachedComponent, 607))
        }

        if (exposureConfig.isEnabled()) {
            ComponentRegisterLogger.log("register component " + ExposureExtraComponent::class.java.name + " api " + ExposureExtraApi::class.java.name)
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, pairMode, pairTriggerSource, ExposureExtraApi::class.java, ExposureExtraComponent::class.java,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 225))
        }

        // Underpage components are registered only if the underpage container was created earlier.
        // `UnderpageLazyGate` decides between the default pair and IMMEDIATE.
        if (underpageSlotId != null) {
            val underpagePair = if (UnderpageLazyGate.isEnabled()) {
                PairUtils.pairOf(loadMode, loadTriggerSource)
            } else {
                PairUtils.pairOf(immediateMode, null)
            }
            UnderpageSlotRegistrar.register(attachedComponent, sceneHost, underpageSlotId, underpagePair.first, underpagePair.second)
        }

        // The same gate that drives the underpage pair above also chooses the pair for the
        // multi-slot registration below.
        val hdrSlotPair = if (UnderpageLazyGate.isEnabled()) {
            PairUtils.pairOf(loadMode, loadTriggerSource)
        } else {
            PairUtils.pairOf(immediateMode, null)
        }
        val hdrSlotMode = hdrSlotPair.first
        val hdrSlotTriggerSource = hdrSlotPair.second
        // Needs both the gate and context support. Three more containers are appended to
        // `R.id.s_d` in order, and all three ids go to `MultiSlotRegistrar`.
        if (MultiSlotGate.isEnabled() && MultiSlotChecker.isSupported(shortVideoContext)) {
            val slotId: Int? = addSlotContainer(sceneHost.requireViewById<ViewGroup>(R.id.s_d))
            if (slotId != null) {
                val slotId2 = addSlotContainer(sceneHost.requireViewById<ViewGroup>(R.id.s_d))
                val slotId3 = addSlotContainer(sceneHost.requireViewById<ViewGroup>(R.id.s_d))
                MultiSlotRegistrar.register(attachedComponent, sceneHost, slotId, slotId2, slotId3, hdrSlotMode, hdrSlotTriggerSource)
            }
        }

        // The whitelist components go into their own aggregation, named "effect_whitelist",
        // instead of `attachedComponent.aggregationId`. Their factories receive the
        // `ComponentAggregation` wrapper rather than `attachedComponent`.
        if (EffectWhitelistGate.isEnabled()) {
            val aggregationName = "effect_whitelist"
            val registry = attachedComponent.registry
            val aggregation = ComponentAggregation(registry, aggregationName)
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(WhitelistEffectComponent::class.java.name)
                    .append(" api ").append(WhitelistEffectApi::class.java.name)))
            val holder = InstanceHolder()
            // All three whitelist registrations use the default pair, the aggregation name as id,
            // and separate holders.
            registry.registerComponent(aggregationName, loadMode, loadTriggerSource, WhitelistEffectApi::class.java, WhitelistEffectComponent::class.java, AwS583S0100000_21(holder, aggregation, 605))
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(WhitelistPanelComponent::class.java.name)
                    .append(" api ").append(WhitelistPanelApi::class.java.name)))
            val holder1 = InstanceHolder()
            registry.registerComponent(aggregationName, loadMode, loadTriggerSource, WhitelistPanelApi::class.java, WhitelistPanelComponent::class.java, AwS583S0100000_21(holder1, aggregation, 608))
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(WhitelistTipsComponent::class.java.name)
                    .append(" api ").append(WhitelistTipsApi::class.java.name)))
            val holder2 = InstanceHolder()
            registry.registerComponent(aggregationName, loadMode, loadTriggerSource, WhitelistTipsApi::class.java, WhitelistTipsComponent::class.java, AwS583S0100000_21(holder2, aggregation, 611))
        }

        // `AiAliveComponent` goes into its own "ai_alive" aggregation and is always IMMEDIATE. Its
        // factory gets the aggregation wrapper and the host.
        if (AiAliveChecker.isEnabled(false, shortVideoContext)) {
            val aggregationName = "ai_alive"
            val registry = attachedComponent.registry
            val aggregation = ComponentAggregation(registry, aggregationName)
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(AiAliveComponent::class.java.name)
                    .append(" api ").append(AiAliveApi::class.java.name)))
            val holder = InstanceHolder()
            registry.registerComponent(aggregationName, immediateMode, null, AiAliveApi::class.java, AiAliveComponent::class.java, AwS366S0200000_7(holder, aggregation, sceneHost, 205))
        }

        // When the context gate allows it, this component is always IMMEDIATE with no trigger.
        if (RecordContextGate.isEnabled(shortVideoContext)) {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(ContextGatedComponent::class.java.name)
                    .append(" api ").append(ContextGatedApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, immediateMode, null, ContextGatedApi::class.java, ContextGatedComponent::class.java, AwS583S0100000_21(holder, attachedComponent, 613))
        }

        // A guide-submit slot in `R.id.s_c`, initially shown. With `ApiComponent5Flag` on it takes
        // `loadMode` but never the default trigger. With the flag off it is IMMEDIATE.
        if (GuideSubmitGate.isEnabled()) {
            if (ApiComponent5Flag.isEnabled()) {
                val guideVisibilityMode = VisibilityMode.SHOW
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                        .append(com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.GuideSubmitComponent::class.java.name)
                        .append(" api ").append(GuideSubmitApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerSlotUIComponent(attachedComponent.aggregationId, loadMode, null, GuideSubmitApi::class.java,
                        com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.GuideSubmitComponent::class.java, GuideSubmitScene::class.java,
                        R.id.s_c, guideVisibilityMode, AwS380S0200000_21(holder, attachedComponent, sceneHost, 265))
            } else {
                val guideVisibilityMode = VisibilityMode.SHOW
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                        .append(com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.GuideSubmitComponent::class.java.name)
                        .append(" api ").append(GuideSubmitApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerSlotUIComponent(attachedComponent.aggregationId, immediateMode, null, GuideSubmitApi::class.java,
                        com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.GuideSubmitComponent::class.java, GuideSubmitScene::class.java,
                        R.id.s_c, guideVisibilityMode, AwS380S0200000_21(holder, attachedComponent, sceneHost, 269))
            }
        }

        // The overlay component is registered unconditionally with the default pair.
        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(RecordOverlayComponent::class.java.name).append(" api ")
                    .append(RecordOverlayApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, RecordOverlayApi::class.java, RecordOverlayComponent::class.java, AwS583S0100000_21(holder, attachedComponent, 617))
        }

        // With the lazy setting on, the camera-frame component waits for camera-frame-available
        // under LAZY. Otherwise it follows the default pair.
        if (CameraFrameComponentGate.isEnabled()) {
            if ((CameraFrameLazySetting.enabled.value as Boolean)) {
                val cameraFrameSource = diContainer.getQualified(EditEventSource::class.java, null).observableOf(RecordLifecycleEvent.CAMERA_FRAME_AVAILABLE)
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(CameraFrameComponent::class.java.name)
                        .append(" api ").append(CameraFrameApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, lazyMode, cameraFrameSource, CameraFrameApi::class.java, CameraFrameComponent::class.java, AwS380S0200000_21(holder, attachedComponent, sceneHost, 230))
            } else {
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(CameraFrameComponent::class.java.name)
                        .append(" api ").append(CameraFrameApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, CameraFrameApi::class.java, CameraFrameComponent::class.java,
                        AwS380S0200000_21(holder, attachedComponent, sceneHost, 231))
            }
        }

        // The record control component is registered unconditionally with the default pair.
        run {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(RecordControlComponent::class.java.name).append(" api ")
                    .append(RecordControlApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, RecordControlApi::class.java, RecordControlComponent::class.java, AwS583S0100000_21(holder, attachedComponent, 620))
        }

        run {
            // The voice-change slide-slip slot is always registered into `R.id.s_c`, starting
            // hidden.
            val voiceChangeVisibilityMode = VisibilityMode.HIDE
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ").append(VoiceChangeSlideSlipComponent::class.java.name).append(" api ")
                    .append(VoiceChangeSlideSlipApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerSlotUIComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, VoiceChangeSlideSlipApi::class.java, VoiceChangeSlideSlipComponent::class.java, VoiceChangeSlideSlipScene::class.java, R.id.s_c, voiceChangeVisibilityMode,
                    AwS380S0200000_21(holder, attachedComponent, sceneHost, 200))
        }

        // Registered with the default pair when the context feature gate allows it for this
        // context.
        if (ContextFeatureGate.isEnabled(shortVideoContext)) {
            ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(ContextFeatureComponent::class.java.name)
                    .append(" api ").append(ContextFeatureApi::class.java.name)))
            val holder = InstanceHolder()
            attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, ContextFeatureApi::class.java, ContextFeatureComponent::class.java, AwS583S0100000_21(holder, attachedComponent, 622))
        }

        run {
            // True if any of five context conditions holds. Example: an Add Yours shoot with no
            // countdown sticker and no DM text sticker still sets it true.
            val inputShowStickerFlow = ShortVideoContextExt.isAddYoursShoot(diContainer.get(ShortVideoContext::class.java))
                    || MusicStickerChecker.isEnabled(diContainer.get(ShortVideoContext::class.java))
                    || ShortVideoContextExt.isStickerShoot(diContainer.get(ShortVideoContext::class.java))
                    || !diContainer.get(ShortVideoContext::class.java).creativeModel.stickerModel.liveEventCountDownStickerModel.isEmpty()
                    || diContainer.get(ShortVideoContext::class.java).creativeModel.initialModel.dmCameraModel.enableTextStickerOnRecord

            // The `InfiniSticker` slot into `R.id.s_7` is registered whenever the flag is true.
            // Each extra component below is added only for the specific condition that holds.
            if (inputShowStickerFlow) {
                val stickerVisibilityMode = VisibilityMode.SHOW
                ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                        .append(com.ss.android.ugc.aweme.infinisticker.InfiniStickerComponent::class.java.name).append(" api ")
                        .append(InfiniStickerApi::class.java.name)))
                val holder = InstanceHolder()
                attachedComponent.registry.registerSlotUIComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, InfiniStickerApi::class.java, com.ss.android.ugc.aweme.infinisticker.InfiniStickerComponent::class.java,
                        InfiniStickerScene::class.java, R.id.s_7, stickerVisibilityMode, AwS380S0200000_21(holder, attachedComponent, sceneHost, 203))

                if (diContainer.get(ShortVideoContext::class.java).creativeModel.initialModel.dmCameraModel.enableTextStickerOnRecord) {
                    ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(TextStickerPresenter8::class.java.name)
                            .append(" api ").append(TextStickerApi::class.java.name)))
                    val textStickerHolder = InstanceHolder()
                    // The DM text sticker presenter is IMMEDIATE with no trigger. The other
                    // sticker extras in this block follow the default pair.
                    attachedComponent.registry.registerComponent(attachedComponent.aggregationId, immediateMode, null, TextStickerApi::class.java, TextStickerPresenter8::class.java, AwS570S0100000_8(textStickerHolder, attachedComponent, 1020))
                }

                if (ShortVideoContextExt.isAddYoursShoot(diContainer.get(ShortVideoContext::class.java))) {
                    ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(AddYoursStickerRecordPresenter::class.java.name)
                            .append(" api ").append(StickerTrackPanel::class.java.name)))
                    val addYoursHolder = InstanceHolder()
                    attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, StickerTrackPanel::class.java, AddYoursStickerRecordPresenter::class.java, AwS570S0100000_8(addYoursHolder, attachedComponent, 1021))
                }

                if (MusicStickerChecker.isEnabled(diContainer.get(ShortVideoContext::class.java))) {
                    ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(MusicStickerComponent::class.java.name)
                            .append(" api ").append(MusicStickerApi::class.java.name)))
                    val musicStickerHolder = InstanceHolder()
                    attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, MusicStickerApi::class.java, MusicStickerComponent::class.java, AwS570S0100000_8(musicStickerHolder, attachedComponent, 1022))
                }

                // The countdown component is added when the live-event countdown sticker model is
                // non-empty, the same condition that can set `inputShowStickerFlow`.
                if (!diContainer.get(ShortVideoContext::class.java).creativeModel.stickerModel.liveEventCountDownStickerModel.isEmpty()) {
                    ComponentRegisterLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(LiveEventCountdownComponent::class.java.name)
                            .append(" api ").append(LiveEventCountdownApi::class.java.name)))
                    val countdownHolder = InstanceHolder()
                    attachedComponent.registry.registerComponent(attachedComponent.aggregationId, loadMode, loadTriggerSource, LiveEventCountdownApi::class.java, LiveEventCountdownComponent::class.java, AwS570S0100000_8(countdownHolder, attachedComponent, 1023))
                }
            }
        }

        // External services run after every built-in registration above. Each one gets the same
        // component, context, creative model and host, tagged `RECORD_UI_MIRROR`. The safe call
        // skips the loop when the lookup returns null.
        ServiceManager.get().getServices(RecordComponentService::class.java, true)?.forEach { service ->
            service.registerComponents(attachedComponent, shortVideoContext, shortVideoContext.creativeModel, sceneHost, RecordUiType.RECORD_UI_MIRROR)
        }
}

/**
 * Loads immediately once the enter animation has finished, otherwise lazily after it.
 */
fun resolveEnterLoadMode(diContainer: DiContainer): Pair<RegisterMode2, LiveDataSourceAdapter<Boolean>?> {
    // The enter-animation-end event is observed through the edit event source. The same object
    // becomes the trigger when loading has to wait for it.
    val enterEventSource = diContainer.getQualified(EditEventSource::class.java, null).observableOf(RecordLifecycleEvent.ACTIVITY_ENTER_ANIMATION_END)
    // Only a current value of exactly true means the animation has ended. Example: a null or false
    // value goes down the lazy path.
    if (enterEventSource.currentValue() == true) {
        val immediateMode = RegisterMode2.IMMEDIATE
        return Pair(immediateMode, null)
    }
    // The lazy path passes LAZY through `resolveLoadStrategy`, so the returned mode is whatever
    // that strategy yields, paired with the enter-animation source as trigger.
    val lazyMode = LazyModeUtils.resolveLoadStrategy(RegisterMode2.LAZY)
    return Pair(lazyMode, enterEventSource)
}

/**
 * Unlike `resolveEnterLoadMode`, this checks only `EnterAnimationLazySetting`. It ignores the
 * event's current value and returns plain LAZY without `resolveLoadStrategy`. Example: the setting
 * is on and the animation has already ended, and it still returns LAZY with the enter-animation
 * source.
 */
fun resolveEnterPairMode(diContainer: DiContainer): Pair<RegisterMode2, LiveDataSourceAdapter<Boolean>?> {
    if (EnterAnimationLazySetting.enabled.value as Boolean) {
        val editEventSource = diContainer.getQualified(EditEventSource::class.java, null)
        val lazyMode = RegisterMode2.LAZY
        val enterEventSource = editEventSource.observableOf(RecordLifecycleEvent.ACTIVITY_ENTER_ANIMATION_END)
        return Pair(lazyMode, enterEventSource)
    }
    val immediateMode = RegisterMode2.IMMEDIATE
    return Pair(immediateMode, null)
}

/**
 * Adds a full-size container to [sceneViewGroup] and returns its generated view id.
 */
fun addSlotContainer(
    sceneViewGroup: ViewGroup
): Int {
    // The id comes from `View.generateViewId()`. Callers keep the returned value to point slot
    // registrations at this container.
    val viewId = View.generateViewId()
    val frameLayout = FrameLayout(sceneViewGroup.context)
    // -1 by -1 is MATCH_PARENT in both directions, so the container fills `sceneViewGroup`.
    SlotViewUtils.applyLayoutParams(frameLayout, FrameLayout.LayoutParams(-1, -1))
    frameLayout.id = viewId
    // The id is set before `addView`, so the container can be found by that id as soon as it is
    // attached. Each call appends one more child at the end.
    sceneViewGroup.addView(frameLayout)
    return viewId
}
