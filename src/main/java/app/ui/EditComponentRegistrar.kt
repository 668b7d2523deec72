package app.ui

import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Registers the edit page's components and their APIs with the component registry.
 */
object EditComponentRegistrar {

    /**
     * Takes the attached scope whose registry and componentKey receive every registration; mode is
     * the default for steps that don't pin their own, and the three state holders go to specific
     * components as data sources: interaction state for steps 3, 5 and 8, music panel state for
     * step 7, and image inject state for step 9.
     */
    fun registerComponents(
        scope: AttachedComponent,
        edit: VideoPublishEditModel,
        editorPreviewScene: SocialEditRootScene,
        previewRoot: VideoPublishEditView,
        editEvents: EditEventSource,
        mode: RegisterMode2,
        interactionStateHolder: StateHolder,
        imageInjectComponentStateHolder: StateHolder,
        musicPanelStateHolder: StateHolder
    ) {
        val finalStateLazy: DeferredValue2<EditFinalState> = LazyFactory2.create { EditFinalState(edit, previewRoot) }

        // 1. Card settings panel
        if (MusicPanelVersionGate.isUiChangeEnabled()) {
            // Pinned to LAZY rather than the caller's mode, as is step 2.
            val lazy = RegisterMode2.LAZY
            Logger27.log("register component ${CardSettingsComponent::class.java.name} api ${VolumePanelCallback::class.java.name}")
            // Each registration gets its own holder, used only by its own callback, which resolves
            // it against scope when building the component.
            val cardSettingsHolder = ComponentHolder()
            scope.registry.createFeatureLogic(
                key = scope.componentKey,
                mode = lazy,
                dataSource = null,
                featureInterface = VolumePanelCallback::class.java,
                featureLogic = CardSettingsComponent::class.java,
                callback = { CardSettingsComponent(cardSettingsHolder.resolve(scope)) }
            )
        }

        // 2. Edit music playback
        if (LoggerFeatureGate.isEnabled()) {
            val lazy = RegisterMode2.LAZY
            Logger27.log("register component ${EditMusicPlaybackComponent::class.java.name} api ${LoaderTaskType::class.java.name}")
            val playbackHolder = ComponentHolder()
            // Registered only when the logger feature gate is on, with no data source.
            scope.registry.createFeatureLogic(
                key = scope.componentKey,
                mode = lazy,
                dataSource = null,
                featureInterface = LoaderTaskType::class.java,
                featureLogic = EditMusicPlaybackComponent::class.java,
                callback = { EditMusicPlaybackComponent(playbackHolder.resolve(scope)) }
            )
        }

        // 3. Choose music scene
        if (EditFlowHelper.canSaveLocally(edit) &&
            !edit.creativeModel.pugcTemplateData.isFromCreateTemplate &&
            !edit.isEnterFromBulletin()
        ) {
            // First branch: local saving is possible and the edit neither comes from a created
            // template nor from the bulletin entry; the caller's mode is used for registration and
            // is also passed into the scene itself.
            Logger27.log("register component ${ChooseMusicScene2::class.java.name} api ${MusicEditView::class.java.name}")
            val chooseMusicHolder = ComponentHolder()
            scope.registry.createFeatureLogic(
                key = scope.componentKey,
                mode = mode,
                dataSource = interactionStateHolder,
                featureInterface = MusicEditView::class.java,
                featureLogic = ChooseMusicScene2::class.java,
                callback = { ChooseMusicScene2(editorPreviewScene, chooseMusicHolder.resolve(scope), mode) }
            )
        } else if (edit.canvasVideoData != null) {
            // Reached only when the first branch failed and canvas data exists.
            val canvasData = edit.canvasVideoData
            // Registers the chooser for a non-empty canvas that is either not from the album or
            // locked; e.g. a non-empty album canvas that is unlocked is skipped, while the same
            // canvas when locked is registered.
            if (canvasData != null &&
                (!CanvasChecker.isCanvasEmpty(canvasData) &&
                  (edit.canvasVideoData?.let { !CanvasChecker.isCanvasFromAlbum(it) } == true ||
                   CanvasChecker.isCanvasLocked(edit.canvasVideoData)))
            ) {
                Logger27.log("register component ${ChooseMusicScene2::class.java.name} api ${MusicEditView::class.java.name}")
                val chooseMusicHolder = ComponentHolder()
                scope.registry.createFeatureLogic(
                    key = scope.componentKey,
                    mode = mode,
                    dataSource = interactionStateHolder,
                    featureInterface = MusicEditView::class.java,
                    featureLogic = ChooseMusicScene2::class.java,
                    callback = { ChooseMusicScene2(editorPreviewScene, chooseMusicHolder.resolve(scope), mode) }
                )
            }
        }

        // 4. Music voice detect presenter
        Logger27.log("register component ${MusicVoiceDetectPresenter::class.java.name} api ${ApiComponentHost::class.java.name}")
        // The voice detect presenter is registered unconditionally and always in IMMEDIATE mode,
        // whatever the mode argument is.
        val voiceDetectHolder = ComponentHolder()
        scope.registry.createFeatureLogic(
            key = scope.componentKey,
            mode = RegisterMode2.IMMEDIATE,
            dataSource = null,
            featureInterface = ApiComponentHost::class.java,
            featureLogic = MusicVoiceDetectPresenter::class.java,
            callback = { MusicVoiceDetectPresenter(voiceDetectHolder.resolve(scope)) }
        )

        // 5. Music panel presenter
        Logger27.log("register component ${MusicPanelPresenter::class.java.name} api ${AudioState::class.java.name}")
        // Unconditional, with the caller's mode and the interaction state holder as data source.
        val musicPanelHolder = ComponentHolder()
        scope.registry.createFeatureLogic(
            key = scope.componentKey,
            mode = mode,
            dataSource = interactionStateHolder,
            featureInterface = AudioState::class.java,
            featureLogic = MusicPanelPresenter::class.java,
            callback = { MusicPanelPresenter(editorPreviewScene, musicPanelHolder.resolve(scope)) }
        )

        // 6. Music edit component (slotUIComponent)
        val musicEditCapacity = if (
            AutoCutSwitchHelper.shouldShowSwitchPop(edit) &&
            AutoCutSwitchHelper.isSwitchEnabled()
        ) {
            // Container used when the auto-cut switch pop should show and the switch is enabled;
            // if either check fails, the lz8 container is used instead.
            R.id.i9t
        } else {
            R.id.lz8
        }
        // The slot's mode is derived from the edit model starting from LAZY with a false flag, not
        // from the caller's mode.
        val lazy2 = LazyDataSourceUtils.resolveScope(edit, RegisterMode2.LAZY, false)
        Logger27.log("register slotUIComponent ${MusicEditComponent::class.java.name} api ${ToolbarControl::class.java.name}")
        val musicEditHolder = ComponentHolder()
        // Registered as a slot UI component: besides the API and logic classes it names the
        // VolumeFragment class, the chosen container and an initial HIDE visibility.
        scope.registry.createSlotComponent(
            key = scope.componentKey,
            mode = lazy2,
            dataSource = null,
            slotInterface = ToolbarControl::class.java,
            slotLogic = MusicEditComponent::class.java,
            fragment = VolumeFragment::class.java,
            containerId = musicEditCapacity,
            visibleType = SlotVisibility.HIDE,
            callback = { MusicEditComponent(editorPreviewScene, musicEditHolder.resolve(scope)) }
        )

        // 7. Music edit panel (only in certain conditions)
        if (CommerceLoginUtils.needsLoginPrompt()) {
            // The music edit panel is registered only when a login prompt is needed, with the
            // music panel state holder as data source.
            Logger27.log("register component ${MusicEditPanel::class.java.name} api ${MusicPanelApi::class.java.name}")
            val editPanelHolder = ComponentHolder()
            scope.registry.createFeatureLogic(
                key = scope.componentKey,
                mode = mode,
                dataSource = musicPanelStateHolder,
                featureInterface = MusicPanelApi::class.java,
                featureLogic = MusicEditPanel::class.java,
                callback = { MusicEditPanel(editorPreviewScene, editPanelHolder.resolve(scope)) }
            )

            // Nested gate: the creative scene also needs SettingsHolderQ to be active, so it is
            // never registered without the music edit panel.
            if (SettingsHolderQ.isActive()) {
                Logger27.log("register component ${PublishEditCreativeScene::class.java.name} api ${ApiComponent5::class.java.name}")
                val creativeSceneHolder = ComponentHolder()
                scope.registry.createFeatureLogic(
                    key = scope.componentKey,
                    mode = mode,
                    dataSource = musicPanelStateHolder,
                    featureInterface = ApiComponent5::class.java,
                    featureLogic = PublishEditCreativeScene::class.java,
                    callback = { PublishEditCreativeScene(creativeSceneHolder.resolve(scope)) }
                )
            }
        }

        // 8. Frame callback and audio copyright detect components (conditional)
        if (!CanvasChecker.isCanvasNotAvailable(edit.canvasVideoData) &&
            !AvatarStoryChecker.isPrivateEdit(edit) &&
            finalStateLazy.value.isReady()
        ) {
            // Step 8 runs only when canvas data is not marked unavailable, the edit is not
            // private, and the shared final state reports ready, which reads the deferred
            // EditFinalState here.
            val scopeEnabled = DeferredToggleSingleton.isEnabled()
            // Without the toggle these components are registered immediately.
            val editScope = if (scopeEnabled) RegisterMode2.LAZY else RegisterMode2.IMMEDIATE
            // The toggle sets both mode and data source: on gives LAZY plus a data source tied to
            // the video-frame-available event, off gives IMMEDIATE with no event; both then pass
            // through the edit-aware helpers.
            val resolvedScope = LazyDataSourceUtils.resolveScope(edit, editScope, false)
            val dataSource = LazyDataSourceUtils.createDataSource(
                interactionStateHolder,
                edit,
                editScope,
                if (scopeEnabled) editEvents.eventFor(EditEventType2.EDIT_VIDEO_FRAME_AVAILABLE) else null
            )

            Logger27.log("register component ${FrameCallbackComponent::class.java.name} api ${EditorLoadingContract::class.java.name}")
            val frameCallbackHolder = ComponentHolder()
            scope.registry.createFeatureLogic(
                key = scope.componentKey,
                mode = resolvedScope,
                dataSource = dataSource,
                featureInterface = EditorLoadingContract::class.java,
                featureLogic = FrameCallbackComponent::class.java,
                callback = { FrameCallbackComponent(frameCallbackHolder.resolve(scope)) }
            )

            val resolvedScope2 = LazyDataSourceUtils.resolveScope(edit, editScope, false)
            val dataSource2 = LazyDataSourceUtils.createDataSource(
                interactionStateHolder,
                edit,
                editScope,
                if (scopeEnabled) editEvents.eventFor(EditEventType2.EDIT_VIDEO_FRAME_AVAILABLE) else null
            )
            Logger27.log("register component ${EditAudioCopyrightDetectComponent::class.java.name} api ${ImageEditCallbacks::class.java.name}")
            val copyrightHolder = ComponentHolder()
            // Unlike the other callbacks, this one also passes the shared EditFinalState value
            // into the component.
            scope.registry.createFeatureLogic(
                key = scope.componentKey,
                mode = resolvedScope2,
                dataSource = dataSource2,
                featureInterface = ImageEditCallbacks::class.java,
                featureLogic = EditAudioCopyrightDetectComponent::class.java,
                callback = { EditAudioCopyrightDetectComponent(copyrightHolder.resolve(scope), finalStateLazy.value) }
            )
        }

        // 9. Publish edit component API
        Logger27.log("register component ${PublishEditComponent3::class.java.name} api ${PublishEditApi::class.java.name}")
        val publishEditHolder = ComponentHolder()
        // Unconditional, fed by the image inject state holder.
        scope.registry.createFeatureLogic(
            key = scope.componentKey,
            mode = mode,
            dataSource = imageInjectComponentStateHolder,
            featureInterface = PublishEditApi::class.java,
            featureLogic = PublishEditComponent3::class.java,
            callback = { PublishEditComponent3(publishEditHolder.resolve(scope)) }
        )

        // 10. Edit music scene (preview callbacks)
        Logger27.log("register component ${EditMusicScene::class.java.name} api ${PreviewCallbacks::class.java.name}")
        val editMusicSceneHolder = ComponentHolder()
        // Unconditional, with the caller's mode and no data source.
        scope.registry.createFeatureLogic(
            key = scope.componentKey,
            mode = mode,
            dataSource = null,
            featureInterface = PreviewCallbacks::class.java,
            featureLogic = EditMusicScene::class.java,
            callback = { EditMusicScene(editMusicSceneHolder.resolve(scope)) }
        )

        // 11. Recent music task (behind a setting)
        val storyFilterEnabled = SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "social_support_recent_music_component", true, true)
        // The recent music task is registered only when the setting read above returns true; the
        // task also receives the edit model.
        if (storyFilterEnabled) {
            Logger27.log("register component ${MusicRecentTask::class.java.name} api ${MusicPanelView2::class.java.name}")
            val recentTaskHolder = ComponentHolder()
            scope.registry.createFeatureLogic(
                key = scope.componentKey,
                mode = mode,
                dataSource = null,
                featureInterface = MusicPanelView2::class.java,
                featureLogic = MusicRecentTask::class.java,
                callback = { MusicRecentTask(recentTaskHolder.resolve(scope), edit) }
            )
        }

        // 12. Loader task
        Logger27.log("register component ${LoaderTask::class.java.name} api ${OriginalSoundApi2::class.java.name}")
        val loaderTaskHolder = ComponentHolder()
        // Registered last, always in IMMEDIATE mode with no data source.
        scope.registry.createFeatureLogic(
            key = scope.componentKey,
            mode = RegisterMode2.IMMEDIATE,
            dataSource = null,
            featureInterface = OriginalSoundApi2::class.java,
            featureLogic = LoaderTask::class.java,
            callback = { LoaderTask(loaderTaskHolder.resolve(scope)) }
        )
    }
}
