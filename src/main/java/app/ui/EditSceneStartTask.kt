/*
 * Runs the start-up sequence of an EditRootScene. If the scene has no activity, it reports an
 * exception and stops. Otherwise it applies any saved state, trims scenes from the parent
 * navigation stack, and wires the scene to components resolved from its containers. For each
 * component, editor-pro models wait for it through ComponentReadyWatcher.whenReady, while other
 * models resolve it at once and skip it if nothing is returned. Most observers use the scene as
 * owner. The state holder is notified of edit readiness before preloading, exposure reporting and
 * the remaining bindings, and routeDelegate.editReady is set only after the optional permission
 * toast.
 */
package app.ui

import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.services.editeffect.EditEffectAnchorManager
import com.ss.android.ugc.aweme.services.editeffect.EffectAnchorServiceImpl
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.v4

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref.ObjectRef

import org.greenrobot.eventbus.EventBus

/**
 * Holds the scene it starts. Because it is a Function0<Unit>, the task can be passed wherever a
 * no-argument callback is expected, and invoke does all the work on the scene through with(scene).
 */
class EditSceneStartTask(val scene: EditRootScene) : Function0<Unit> {
    override fun invoke() {
        with(scene) {
            // Without an activity nothing below can run. The report puts the scene state name and
            // lifecycle state into the message, and the task returns before touching any model.
            if (mActivity == null) {
                ErrorReporter22.report(
                    LifecycleDispatchException(
                        StringBuilderUtils.release(
                            StringBuilderUtils.newBuilder()
                                .append("LiveData lifecycle dispatch error, currentSceneState = ")
                                .append(scene.mState.name)
                                .append(", currentSceneLifecycleState=")
                                .append(scene.lifecycle.currentState),
                        ),
                    ),
                )
                return
            }
            // A null currentState3 means there is no state to apply, so applyCurrentState is
            // skipped entirely.
            val currentState = this@with.currentState3
            if (currentState != null) {
                // The flag passed to applyCurrentState is true only when all three hold: the entry
                // came from a direct-message camera, DirectMessageEditGate is enabled, and
                // DmCreativeChecker does not match the creative model. Any other combination
                // passes false. Both branches capture the currentState read above.
                if (editModel.creativeModel.initialModel.dmCameraModel.enterFromDM &&
                    DirectMessageEditGate.enabled &&
                    !DmCreativeChecker.matches(editModel.creativeModel)
                ) {
                    MainThreadUtils3.runOnMain {
                        applyCurrentState(currentState, true)
                    }
                } else {
                    MainThreadUtils3.runOnMain {
                        applyCurrentState(currentState, false)
                    }
                }
            }
            // When the retouch experiment is on, retouch resources are preloaded with sync = true,
            // before the scene model is bound.
            if (RetouchExperiment.isRetouchInEditEnabled()) {
                RetouchResManager.preload(sync = true)
            }
            // Binds the scene model to the holder's current state. The same holder is later
            // notified of edit readiness and observed for changes.
            this@with.getSceneModel().bindState(scene.getStateHolder().state())
            // Missing arguments or a missing key give 0L, which skips deletion. Any other value,
            // for example 1700, is passed to DraftDeleter.deleteDraft with false.
            val startTime = playerViewModel.mArguments?.getLong("video_image_switch_start_time") ?: 0L
            if (startTime != 0L) {
                DraftDeleter.deleteDraft(startTime, false)
            }

            // Records the current time for AlbumAigcListProvider each time the task runs.
            AlbumAigcListProvider.lastTimestamp = System.currentTimeMillis()
            // 移除父场景下方紧邻的场景
            if (scene.editModel.creativeModel.aiSelfScanFaceModel.aiSelfScanFaceEntry || scene.editModel.creativeModel.aiSelfScanFaceModel.hideCameraUIOnStartRecord) {
                // Runs only when either AI self-scan face flag is set on the creative model.
                val parentNavigationScene = NavigationUtils2.getNavigationScene(scene)
                if (parentNavigationScene != null) {
                    val sceneList = parentNavigationScene.sceneList as ArrayList<Scene>
                    // Walks the stack from the end, so the last occurrence of mParentScene is
                    // found. After previous() returns it, nextIndex() is its position. With [A, B,
                    // P, E] and P as parent, index becomes 2, and the entry at 1 (B) is looked up.
                    val listIterator = sceneList.listIterator(sceneList.size)
                    var index = -1
                    while (listIterator.hasPrevious()) {
                        if (listIterator.previous() == scene.mParentScene) {
                            index = listIterator.nextIndex()
                            break
                        }
                    }
                    // If the parent is absent, index stays -1 and position -2 is requested. The
                    // scene is removed only when the lookup returns one.
                    val delScene = ListUtils17.getOrNull<Scene>(index - 1, parentNavigationScene.sceneList)

                    if (delScene != null) {
                        parentNavigationScene.remove(delScene)
                    }

                }
            }
            // Looked up again regardless of the face flags, so this sees the stack after any
            // removal above.
            val parentNavigationScene = NavigationUtils2.getNavigationScene(scene)
            if (parentNavigationScene != null) {
                // When LLLLLJIL accepts playerViewModel, LLLILZ is called with FROM_TRANSLUCENT
                // and the scene's fragment manager, if any, is notified. Both branches then drop
                // the scene just below the top of the stack when it is an ImageEditRootScene.
                if (parentNavigationScene.LLLLLJIL(scene.playerViewModel)) {
                    ToolsLog.debug("EditRootScene -> changeTranslucentIfNeeded")
                    parentNavigationScene.LLLILZ(scene.playerViewModel, TranslucentTransition.FROM_TRANSLUCENT)
                    FragmentManagerProvider.get(scene)?.notifyTranslucentChanged(scene.playerViewModel)
                    // size - 2 is the entry under the top. With [Camera, ImageEdit, Edit], index 1
                    // is checked and the ImageEdit scene is removed. The local named scene hides
                    // the task's property only inside this branch.
                    val scene = ListUtils17.getOrNull<Scene>((parentNavigationScene.sceneList as ArrayList<Scene>).size - 2, parentNavigationScene.sceneList)
                    if (scene != null && scene is ImageEditRootScene) {
                        parentNavigationScene.remove(scene)
                    }
                } else {
                    val scene = ListUtils17.getOrNull<Scene>((parentNavigationScene.sceneList as ArrayList<Scene>).size - 2, parentNavigationScene.sceneList)
                    if (scene != null && scene is ImageEditRootScene) {
                        parentNavigationScene.remove(scene)
                    }
                }
            }

            // Repeats the activity check after the navigation changes, with the same report and
            // early return.
            if (mActivity == null) {
                ErrorReporter22.report(
                    LifecycleDispatchException(
                        StringBuilderUtils.release(
                            StringBuilderUtils.newBuilder()
                                .append("LiveData lifecycle dispatch error, currentSceneState = ").append(scene.mState.name)
                                .append(", currentSceneLifecycleState=").append(scene.lifecycle.currentState),
                        ),
                    ),
                )
                return
            }
            // The component set-up block is skipped when isSkipEditInit is true or the entry is
            // "effect_qr_scan". notifyEditReady and everything after it still run in those cases.
            if (!PublishEditUtils2.isSkipEditInit(editModel) &&
                "effect_qr_scan" != editModel.enterFrom
            ) {
                if (EditCompatGate.isEnabled()) {
                    // Under EditCompatGate, RefreshableView is resolved and refreshed. A null
                    // diContainer or an unresolved view skips this.
                    this@with.diContainer?.resolve(RefreshableView::class.java, null)?.refresh()
                }
                // The cast fails at runtime if findLogicContainer returns anything other than a
                // FeatureAlsLogicContainer. A null LLJILLL skips the image editor and sticker
                // steps.
                var eventBus = (scene.findLogicContainer() as FeatureAlsLogicContainer).LLJILLL
                if (eventBus != null) {
                    if (DraftEditChecks.isEditorPro(editModel)) {
                        // Editor-pro models initialise the image editor once its component is
                        // ready. Other models initialise it immediately, if it resolves.
                        eventBus.resolve(ComponentReadyWatcher::class.java, null).whenReady(ImageEditorApi::class.java) { imageEditorApi ->
                            imageEditorApi.initImageEditor()
                        }
                    } else {
                        eventBus.resolveOrNull(null, ImageEditorApi::class.java)?.initImageEditor()
                    }
                    if (DraftEditChecks.isEditorPro(editModel)) {
                        // In the pro path the sticker component is shown only if it is also an
                        // EditorAdapterApi. The non-pro path casts with as, which throws if the
                        // resolved object is another type.
                        eventBus.resolve(ComponentReadyWatcher::class.java, null).whenReady(EditStickerApi::class.java) { editorAdapterApi ->
                            (editorAdapterApi as? EditorAdapterApi)?.show()
                        }
                    } else {
                        (eventBus.resolveOrNull(null, EditStickerApi::class.java) as EditorAdapterApi?)?.show()
                    }
                }
                val isProVideo = DraftEditChecks.isEditorPro(editModel)
                // Forward edit sets up the story filter entry and its events; otherwise the editor
                // entry and top bar are set up. With BadgeFeatureGate on and a non-pro model, the
                // lazily held values are used directly. Every other case waits on whenReady, and
                // does nothing if eventBus is null.
                if (PublishEditHelper2.isForwardEditEnabled(editModel)) {
                    if (BadgeFeatureGate.isEnabled() && !isProVideo) {
                        storyFilterApi.value?.showFilterEntry()
                        filterEventCallbacks.value?.bindFilterEvents()
                    } else if (eventBus != null) {
                        eventBus.resolve(ComponentReadyWatcher::class.java, null).whenReady(StoryFilterApi::class.java) {
                            it.showFilterEntry()
                        }
                        eventBus.resolve(ComponentReadyWatcher::class.java, null).whenReady(FilterEventCallbacks::class.java) {
                            it.bindFilterEvents()
                        }
                    }
                } else {
                    if (BadgeFeatureGate.isEnabled() && !isProVideo) {
                        editorLiveData.value?.showEditorEntry()
                        editTopBarPresenter.value?.bindTopBar()
                        // Entry clicks are observed with the scene as owner and handed to
                        // onEditorEntryClicked.
                        editorLiveData.value?.entryClickEvent()?.observe(this@with) {
                            onEditorEntryClicked(it)
                        }
                    } else if (eventBus != null) {
                        eventBus.resolve(ComponentReadyWatcher::class.java, null).whenReady(EditorLiveData::class.java) {
                            bindEditorLiveData(it)
                        }
                        eventBus.resolve(ComponentReadyWatcher::class.java, null).whenReady(EditTopBarPresenter::class.java) {
                            it.bindTopBar()
                        }
                    }
                }

                // The scene from editSceneStartTaskScene is shown only when EditPanelGate is off
                // and the model is not editor-pro.
                if (!EditPanelGate.isEnabled() && !DraftEditChecks.isEditorPro(editModel)) {
                    show(editSceneStartTaskScene.value as Scene)
                }

                // For a multi-video retake in reshoot mode, the flow moves to the next step unless
                // the reshoot is already done. A partial retake instead refreshes segments on
                // publishExportPresenter, if present.
                if (editModel.isMultiVideoEdit() &&
                    editModel.isRetakeVideo()) {
                    if (v4.isReshootMode(editModel)) {
                        if (!PublishEditHelper2.isReshootDone(editModel)) {
                            goToNextStep()
                        }
                    } else if (ContentInfoUtils.isPartialRetake(editModel)) {
                        publishExportPresenter?.refreshSegments()
                    }
                }
                // Needs AutomationFlags and an effect uid in the arguments. Prop anchors are
                // ignored. While server rendering is incomplete, the scene is passed to LJIJJ on
                // the default EventBus instead of applying the anchor now.
                if (AutomationFlags.enabled) {
                    playerViewModel.getArgumentsSafely()?.getString("extra_edit_effect_uid")?.also {
                        val result: EditEffectAnchorManager? =
                            EffectAnchorServiceImpl.createIEffectAnchorServicebyMonsterPlugin(false).getData(it)
                        if (result != null) {
                            if (!result.isEditProp()) {
                                if (result.hasServerRenderingEffect() && !result.getServerRenderingCompleted()) {
                                    EventBus.getDefault().LJIJJ(this@with)
                                } else {
                                    this@with.applyEditEffectAnchor()
                                }
                            }
                        }
                    }
                }
            }

            // Runs whether or not the set-up block ran, and before preloading, exposure reporting
            // and the bindings below.
            getStateHolder().notifyEditReady()

            // Preloading starts for multi-segment edits or reshoot mode.
            if (PublishEditHelper2.isMultiSegmentEdit(editModel) || v4.isReshootMode(editModel)) {
                MultiSegmentPreloader.start()
            }
            EditExposureReporter.reportExposure(editModel, true, null)
            // A separate container lookup from the LLJILLL container used elsewhere. Its steps are
            // skipped when it is null.
            val diContainer1 = findObjectContainerForScene(scene)
            if (diContainer1 != null) {
                if (DraftEditChecks.isEditorPro(editModel)) {
                    diContainer1.resolve(ComponentReadyWatcher::class.java, null).whenReady(AutoEnhanceController::class.java) { enhanceController ->
                        bindAutoEnhanceController(enhanceController)
                    }
                } else {
                    // Non-pro models resolve the controller with resolve rather than
                    // resolveOrNull, and apply auto enhance only when the model enables it.
                    val autoEnhanceController = diContainer1.resolve(AutoEnhanceController::class.java, null)
                    if (editModel.isAutoEnhanceEnable()) {
                        autoEnhanceController.applyAutoEnhance()
                    }

                }
                if (DraftEditChecks.isEditorPro(editModel)) {
                    diContainer1.resolve(ComponentReadyWatcher::class.java, null).whenReady(VideoState::class.java) { videoState ->
                        bindVideoState(videoState)
                    }
                } else {
                    // Saved video state is restored only if VideoState resolves.
                    val videoState = diContainer1.resolveOrNull(null, VideoState::class.java)
                    videoState?.restoreState()
                }
            }

            // AutoCut entry requires all four conditions: shouldUseAutoCut is true, the edit is
            // not simplified, it is not a template edit, and it did not come from AutoCut.
            if (AutoCutChecks.shouldUseAutoCut(
                    componentContainer, editModel
                ) && !DraftEditChecks.isSimplifiedEdit(editModel) &&
                !v4.isTemplateEdit(editModel)
                && !PublishEditUtils2.isFromAutoCut(editModel)
            ) {
                // Tool 21 is made visible on inputViewModel, if present.
                inputViewModel?.setToolVisible(21, true)

                // enterMethod is "upload" when origin is 0 and "shoot" for any other origin.
                AutoCutLauncher.onEnterEditPage(
                    enterMethod = if (editModel.origin == 0) "upload" else "shoot",
                    enterFrom = "video_edit_page",
                    shootWay = editModel.mShootWay,
                    creationId = editModel.creationId,
                    prePhoto = editModel.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoContent,
                    prePhotoTime = editModel.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage,
                    tcmLabels = ContentInfoUtils.getTcmLabels(editModel),
                )
                // The setting defaults to true. When allowed, feature pre-extraction is launched
                // in scope on the IO dispatcher, so it runs off the caller's thread.
                if (SettingsProvider.getInstance()
                        .getBooleanValue(31744, "enable_edit_page_pre_extract_feature_for_autocut", true, false)) {
                    scope.launch4(Dispatchers2.IO) {
                        preExtractAutoCutFeature()
                    }
                }
            }

            // These editorViewModel observers use the scene as owner, so they are tied to its
            // lifecycle.
            editorViewModel.effectListEvent().observe(this@with) { videoEffectList ->
                onEffectListChanged(videoEffectList)
            }
            editorViewModel.effectAdapterEvent().observe(this@with) { videoEffectAdapter ->
                onEffectAdapterChanged(videoEffectAdapter)
            }
            // Read once here. The controller observer closes over this value, which may be null.
            val diContainer2 = (this@with.findLogicContainer() as FeatureAlsLogicContainer).LLJILLL

            editorViewModel.videoControllerEvent().observe(this@with) { videoController ->
                onVideoControllerChanged(diContainer2, videoController)
            }

            // The content view resumes only when getIfNotHandled returns the event.
            editorViewModel.animationActionEvent().observe(this@with) { animationActionEvent ->
                animationActionEvent?.getIfNotHandled()?.apply {
                    contentView?.resume()
                }
            }
            if (diContainer2 != null) {
                if (DraftEditChecks.isEditorPro(editModel)) {
                    // Pro models bind the key component once it is ready. Others observe its key
                    // events immediately, if it resolves.
                    diContainer2.resolve(ComponentReadyWatcher::class.java, null).whenReady(ComponentKeyK::class.java) {
                        bindComponentKey(it)
                    }
                } else {
                    val musicPanelApi = diContainer2.resolveOrNull(null, ComponentKeyK::class.java)
                    musicPanelApi?.keyEvent()?.observe(this@with) {
                        onComponentKeyEvent(it)
                    }
                }
            }

            // The veiled-frames observer is registered only when playerViewModel has an activity.
            // The activity itself is not used inside.
            playerViewModel.mActivity?.also { fragmentActivity ->
                ViewModelProvider5(playerViewModel).get(EditEffectVideoModel::class.java).veiledFramesEvent().observe(this@with) { drawVeiledFramesEvent ->
                    onVeiledFramesDrawn(drawVeiledFramesEvent)
                }
            }

            if (diContainer2 != null) {
                // With RetouchFeatureGate on, save-enabled changes are observed after
                // DraftSaverState is ready, for any model. With the gate off, pro models go
                // through bindDraftSaverState and others observe at once.
                if (RetouchFeatureGate.isEnabled()) {
                    diContainer2.resolve(ComponentReadyWatcher::class.java, null).whenReady(DraftSaverState::class.java) {
                        it.saveEnabled()?.observe(this@with) { enabled ->
                            onSaveEnabledChanged(enabled)
                        }
                    }
                } else {
                    if (DraftEditChecks.isEditorPro(editModel)) {
                        diContainer2.resolve(ComponentReadyWatcher::class.java, null).whenReady(DraftSaverState::class.java) {
                            bindDraftSaverState(it)
                        }
                    } else {
                        diContainer2.resolveOrNull(null, DraftSaverState::class.java)?.saveEnabled()?.observe(this@with) {
                            onSaveEnabledChanged(it)
                        }
                    }
                }

                // Upgrade events from CaptionRecord go to onUpgradeToPro. Pro models instead bind
                // the record once it is ready.
                if (DraftEditChecks.isEditorPro(editModel)) {
                    diContainer2.resolve(ComponentReadyWatcher::class.java, null).whenReady(CaptionRecord::class.java) { onUpgradeToProEvent ->
                        bindCaptionRecord(onUpgradeToProEvent)
                    }
                } else {
                    diContainer2.resolveOrNull(null, CaptionRecord::class.java)?.upgradeEvent()?.observe(this@with) { isEnterMethodChecking ->
                        onUpgradeToPro(isEnterMethodChecking)
                    }
                }
            }
            // Another read of the same LLJILLL property, used for the toolbar steps.
            val diContainer3 = (this@with.findLogicContainer() as FeatureAlsLogicContainer).LLJILLL
            // With SettingsHolderD9 on, the toolbar is bound through bindEditToolbar for any
            // model. Otherwise pro models use setupEditToolbar and others use the immediate path.
            if (SettingsHolderD9.isEnabled()) {
                if (diContainer3 != null) {
                    diContainer3.resolve(ComponentReadyWatcher::class.java, null).whenReady(EditToolbarApi::class.java) {
                        bindEditToolbar(diContainer3, it)
                    }
                }
            } else if (diContainer3 != null) {
                if (DraftEditChecks.isEditorPro(editModel)) {
                    diContainer3.resolve(ComponentReadyWatcher::class.java, null).whenReady(EditToolbarApi::class.java) {
                        setupEditToolbar(diContainer3, it)
                    }
                } else {
                    // The cast to EditToolbarStateApi throws if the resolved toolbar is another
                    // type. smartTextStickerApi is resolved only at level three or four, and only
                    // if not already set.
                    val editToolbarApi = diContainer3.resolveOrNull(null, EditToolbarApi::class.java) as EditToolbarStateApi?
                    if (LevelModeResolver.isLevelThreeOrFour()) {
                        if (smartTextStickerApi == null) {
                            smartTextStickerApi = diContainer3.resolve(SmartTextStickerApi::class.java, null)
                        }
                    }
                    editToolbarApi?.selectedToolEvent()?.observe(this@with) { selectedTool ->
                        onSelectedToolChanged(selectedTool)
                    }
                }
            }

            // onOutputFileReady runs through AutomationReporter for editModel.outputFile, with the
            // scene as owner.
            AutomationReporter.observeOutputFile(
                editModel.outputFile,
                this@with
            ) {
                onOutputFileReady()
            }

            // Skipped when lazyS holds no value or no selection event.
            lazyS.value?.selectionEvent()?.observe(this@with) {
                onSelectionEvent(it)
            }

            // Observes the same holder the scene model was bound to at the start.
            getStateHolder().changeEvent().observeEvent(this@with) {
                onStateChanged(it)
            }
            // With SettingsHolderD8 on, captions always wait for readiness. Otherwise only pro
            // models wait, and others use resolve directly.
            if (SettingsHolderD8.isEnabled()) {
                if (diContainer2 != null) {
                    diContainer2.resolve(ComponentReadyWatcher::class.java, null).whenReady(EditStickerApi::class.java) {
                        bindCaptionViewModel(it)
                    }
                }
            } else if (diContainer2 != null) {
                if (DraftEditChecks.isEditorPro(editModel)) {
                    diContainer2.resolve(ComponentReadyWatcher::class.java, null).whenReady(EditStickerApi::class.java) {
                        bindCaptionViewModel(it)
                    }
                } else {
                    bindCaptionViewModel(diContainer2.resolve(EditStickerApi::class.java, null))
                }
            }

            // Registers the scene's publish callback each time invoke runs.
            ComponentRegistry4.getInstance().getPublishService().registerPublishCallback(scene.publishCallback)

            if (diContainer2 != null) {
                if (DraftEditChecks.isEditorPro(editModel)) {
                    diContainer2.resolve(ComponentReadyWatcher::class.java, null).whenReady(EditorLiveData::class.java) {
                        bindEditorLiveData(it)
                    }
                } else {
                    // presenterLazy.value is read even when no click handler is set. The handler
                    // is attached only for a music-sync model with a resolved entry.
                    val editorEntry = diContainer2.resolveOrNull(null, EditorLiveData::class.java)
                    val presenter = presenterLazy.value
                    val presenterModel = presenter.getEditModel()
                    if (presenterModel != null && v4.isMusicSyncEdit(presenterModel) && editorEntry != null) {
                        editorEntry.setOnEntryClick {
                            presenter.onEntryClicked()
                        }
                    }
                }

                if (DraftEditChecks.isEditorPro(editModel)) {
                    diContainer2.resolve(ComponentReadyWatcher::class.java, null).whenReady(EditEventSourceApi::class.java) {
                        bindEditEventSource(it)
                    }
                } else {
                    // The edit event stream is passed to LIZ with the scene and a callback that
                    // calls onEditEvent.
                    diContainer2.resolveOrNull(null, EditEventSourceApi::class.java)?.editEvent()?.LIZ(this@with) {
                        onEditEvent(it)
                    }
                }
            }

            if (diContainer1 != null) {
                if (DraftEditChecks.isEditorPro(editModel)) {
                    diContainer1.resolve(ComponentReadyWatcher::class.java, null).whenReady(CaptionRecord::class.java) { onUpgradeToProEvent ->
                        bindCaptionRecord(onUpgradeToProEvent)
                    }
                } else {
                    // Non-pro models bind the caption record to editModel and editorViewModel
                    // before setting its editable flag.
                    diContainer1.resolveOrNull(null, CaptionRecord::class.java)?.also { captionRecord ->
                        captionRecord.bind(editModel, editorViewModel)
                        captionRecord.setEditable(!DraftEditChecks.isEditorPro(editModel))
                    }
                }
            }

            requireActivity()
            // ObjectRef lets EditSceneToastCallback reach the toast. The toast lasts 4000 ms, and
            // its dismissal is posted after the same 4000 ms delay.
            if (PermissionHelper.shouldShowPermissionToast(this@with.editModel)) {
                val toast = ObjectRef<EditToast2>()
                toast.element = ToastFactory.createToast(
                    requireActivity(),
                    2032,
                    CreativeToastBuilder().apply {
                        messageRes(PerfFlagsKt.toastMessageRes())
                        duration(4000L)
                    },
                )
                toast.element.show()
                ComplianceServiceProvider.getService().onEditPermissionToastShown()
                val touchInterceptor = EditSceneToastCallback(toast, scene)
                // If touchDispatcher or its list is null, the interceptor is not added, but the
                // delayed dismissal is still posted.
                this@with.touchDispatcher?.touchInterceptors?.add(touchInterceptor)
                MainThreadPoster.postDelayed(this@with, {
                    dismissPermissionToast(touchInterceptor)
                }, 4000L)
            }


            // Marked ready only after the toast set-up above.
            routeDelegate.editReady.update(true)

            // Tool 22 gets the state from the resolved enter source only when there is a creative
            // entry, EditorStatusHelper is enabled and BooleanFlagLowerB is off.
            if (ContentInfoUtils.hasCreativeEntry(this@with.editModel) &&
                EditorStatusHelper.isEnabled() && !BooleanFlagLowerB.isEnabled()) {
                val editorEnterFrom = EditorStatusHelper.resolveEnterFrom(
                    this@with.editModel.creativeInfo,
                    ContentInfoUtils.getCreativeEntry(this@with.editModel),
                )
                (findLogicContainer() as FeatureAlsLogicContainer).LLJILLL?.also {
                    if (DraftEditChecks.isEditorPro(editModel)) {
                        it.resolve(ComponentReadyWatcher::class.java, null).whenReady(EditToolbarApi::class.java) { toolbar ->
                            toolbar.updateTool(22, EditorStatusHelper.toToolState(editorEnterFrom))
                        }
                    } else {
                        it.resolveOrNull(null, EditToolbarApi::class.java)?.also {
                            it.updateTool(
                                22,
                                EditorStatusHelper.toToolState(editorEnterFrom),
                            )
                        }
                    }
                }

            }

            // The flag is set when any anchors come back. Nothing here sets it back to false.
            AnchorRecommender.getRecommendAnchors(this@with.editModel) { anchors ->
                if (anchors.isNotEmpty()) {
                    this@with.showRecommendAnchorView = true
                }
            }

            // Dispatched after all bindings above are in place.
            editEventDispatcher.dispatch(EditEventType2.EDIT_VIDEO_FRAME_AVAILABLE)

            // Entry directly from EP moves on with proceedToNextStep(false) once everything else
            // is wired.
            if (editModel.creativeModel.postPageModel.isEnterFromEPDirectly) {
                proceedToNextStep(false)
            }
            // 记录编辑页展示时间
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis != 0L) {
                // editPageShownTime is set only if an event exists and has no time yet, so later
                // runs keep the first recorded time.
                with(MixAssetHcUiEventReporter.currentEvent) {
                    val mixAssetHCUIEvent = get()
                    if (mixAssetHCUIEvent != null && mixAssetHCUIEvent.editPageShownTime == null) {
                        set(mixAssetHCUIEvent.copy(editPageShownTime = currentTimeMillis))
                    }
                }
            }
        }
    }
}
