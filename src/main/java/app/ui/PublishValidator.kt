/*
 * Decides whether the edit flow may go on, and shows a toast or dialog when it can't.
 * validateAndPublish runs its checks in a fixed order: model, audio and caption, then the
 * time-effect dialog, then the network-dependent caption checks. Each path ends in a blocking
 * toast returning false, a dialog returning true, or proceedWithEdit. proceedWithEdit releases the
 * current panel and prunes its id from the Keva list. It then lets checkPublishCaption intercept
 * before updating stateHolder, loadingViewModel and styleEditorViewModel. The retry callback is
 * handed to the dialogs, so the user can re-enter the flow after dismissing one.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.tiktok.lite.R

/**
 * Runs the checks before proceeding with the edit and shows the related toasts and dialogs.
 */
class PublishValidator(
    val stateHolder: EditStickerApi?,
    val model: VideoPublishEditModel,
    val context: Context?,
    val scene: Scene,
    val oralEvaluationViewModel: EditEffectApi?,
    val loadingViewModel: CaptionRecord?,
    val styleEditorViewModel: CreativeViewModel?,
    val draftViewModel: EditPreviewApi2,
    val sessionManager: SlotController?,
    val pageHost: PageHost?,
    val onProceed: (Int) -> Unit,
    val navigationUpdater: CaptionEditorView,
    val sessionIdProvider: (() -> EffectPanel?)?,
    val sessionIdSource: PublishEditComponent?,
    val extraDataProvider: () -> ApplyHandler?,
    val nleModel: NLEModel?,
) {

    /**
     * Returns false when a check blocks and true when a dialog now owns the flow. Otherwise it
     * returns proceedWithEdit's result, after passing 0, 1 or -1 to onProceed.
     */
    fun validateAndPublish(sessionId: String, retry: () -> Unit): Boolean {
        // A positive check stops here with false, and no toast is shown from this method.
        if (ModelChecker3.checkModel(model.aiLivePhotoModel, ContextUtils2.resolveActivity(context))) {
            return false
        }

        // May be null; the anchor checks below receive it as is.
        val draftSession = draftViewModel.editorState().value as NleVideoEditor?

        if (!EditorTailMessageSender.isShareExternalDraft(model) ||
            EditorTailMessageSender.isShareExternalDraft(model) && model.creativeModel.inlineCaptionModel == null
        ) {
            // Reached unless the model is a shared external draft that already has an inline
            // caption model. Blocks when there is no original audio, record or music, or when any
            // auto-cut or anchor restriction holds.
            if ((!DraftInfo2.hasOriginalAudio(model) && !model.hasRecord() && !model.hasMusic()) ||
                VideoEditPageUtils.isAutoCutEligible(model) ||
                AnchorTitleResolver.isPublishBlocked(draftSession, model) || ContentInfoUtils.isAigcAutoCutTemplate(
                    model
                ) || AnchorTitleResolver.isPublishRestricted(draftSession, model)
            ) {
                context?.let {
                    ToastHelper7.show(
                        it,
                        3027,
                        CreativeToastBuilder().messageRes(R.string.dk6).isTuxToastLegacy(true)
                    )
                }
                return false
            }

            // A record counts as audible when there is no recorder param or its volume is above 0.
            // Music counts only with musicVolume above 0. Example: a record at volume 0 plus music
            // at 0.5 passes, while both at 0 shows the toast and returns false.
            if (!VideoEditPageUtils.hasVoiceOverOriginalSound(model)) {
                val recorderParam = model.veAudioRecorderParam
                val hasAudibleRecord =
                    model.hasRecord() && (recorderParam == null || recorderParam.getRecordVolume() > 0f)
                if (!hasAudibleRecord && (!model.hasMusic() || !(model.musicVolume > 0f))) {
                    context?.let {
                        ToastHelper7.show(
                            it,
                            1050,
                            CreativeToastBuilder().messageRes(R.string.g9f).isTuxToastLegacy(true)
                        )
                    }
                    return false
                }
            }

            // Runs last in this block, so the audio toasts take precedence over the caption one.
            if (CaptionChecker.hasCaptionBlocker(model)) {
                context?.let {
                    ToastHelper7.show(
                        it,
                        3027,
                        CreativeToastBuilder().messageRes(R.string.els).isTuxToastLegacy(true)
                    )
                }
                return false
            }
        }

        // Time effect confirmation
        if (model.isTimeEffectApply()) {
            // Returns true right away, so nothing after this point runs until a button is pressed.
            // The negative button and dismissal both call retry, and the positive listener
            // receives this validator, sessionId and retry.
            AlertDialogShower(AlertDialogBuilder2(scene.requireActivity()).apply {
                setTitleRes(R.string.dk4)
                setMessageRes(R.string.dk3)
                setNegativeButton(
                    R.string.hfl,
                    DialogClickListener3(retry, 3),
                    false
                )
                setOnDismissListener(CallbackBindingsD(retry, 388))
                setPositiveButton(R.string.r3b, TaggedDialogClickListener(this@PublishValidator, sessionId, retry, 1), false)
            }).show()
            return true
        }

        loadingViewModel?.hasBeenSelected()
        EditSceneHelper.prepareScene(scene)

        // Any exception from the network check is treated as offline, which sends the flow to the
        // subtitle check at the end.
        val isOnline = try {
            NetworkMonitor.isOnline()
        } catch (e: Exception) {
            false
        }
        if (isOnline) {
            // With the experiment on and no audible record, voice-over or caption eligibility, the
            // flow goes on at once with 0.
            val isClosed = VideoEditPageUtils.isExperimentCaptionEnabled(model)
            if (isClosed && !model.hadRecordWithVolume() && !VideoEditPageUtils.hasVoiceOverOriginalSound(
                    model
                ) && !CaptionEligibility.isCaptionEligible(model, null)
            ) {
                onProceed(0)
                return proceedWithEdit(sessionId)
            }
            // Inline caption change detection
            if (model.creativeModel.inlineCaptionModel != null) {
                val isFlagEnable = TemplateFlagGate.isEnabled(model)
                // A null or blank session id falls back to the current caption text, so a missing
                // id compares equal to it.
                val materialSessionId = sessionIdSource?.getSessionId()?.takeIf { !it.isBlank() }
                    ?: nleModel?.let { CaptionTextUtil.getCaptionText(it) }
                // With the flag on, a change is a session id that differs from the caption text.
                // Without the flag, the subtitle/music checker decides. Either way a change opens
                // the confirmation dialog instead of proceeding.
                if (isFlagEnable) {
                    if (materialSessionId != (nleModel?.let { CaptionTextUtil.getCaptionText(it) })) {
                        showConfirmDialog(sessionId, retry)
                        return true
                    }
                } else {
                    if (model.subtitleMusicChangeChecker?.hasChanged(model) == true) {
                        showConfirmDialog(sessionId, retry)
                        return true
                    }
                }
            }

            // Here the raw session id is compared with no blank fallback, and a mismatch proceeds
            // with 1.
            if (TemplateFlagGate.isEnabled(model)) {
                val tempSessionId = sessionIdSource?.getSessionId()
                val latestSubtitleText = nleModel?.let { CaptionTextUtil.getCaptionText(it) }
                if (tempSessionId != latestSubtitleText) {
                    onProceed(1)
                    return proceedWithEdit(sessionId)
                }
            }

            // Null when there is no checker, so only an explicit change yields 1 and everything
            // else yields -1.
            val isHasChanged = if (!TemplateFlagGate.isEnabled(model)) {
                model.subtitleMusicChangeChecker?.hasChanged(model)
            } else false
            if (isHasChanged == true) {
                onProceed(1)
            } else {
                onProceed(-1)
            }
            return proceedWithEdit(sessionId)
        }

        // Offline, the flow is blocked only when the model has neither an inline caption model nor
        // a subtitle.
        if (model.creativeModel.inlineCaptionModel == null && !model.hasSubtitle()) {
            context?.let {
                ToastHelper7.show(
                    it,
                    6001,
                    CreativeToastBuilder().messageRes(R.string.djy).isTuxToastLegacy(true)
                )
            }
            return false
        }
        onProceed(0)
        return proceedWithEdit(sessionId)
    }

    fun showConfirmDialog(sessionId: String, retry: () -> Unit) {
        // Throws when the scene has no context, so the dialog is never built without one.
        val sceneContext = scene.sceneContext
            ?: throw IllegalArgumentException("Required value was null.")
        CoinTaskDialog(TextSheetBuilder(sceneContext).apply {
            setTitleRes(R.string.elx)
            setMessageRes(R.string.elv)
            DialogHelper.configure(this, PublishEditCallback(
                this@PublishValidator,
                sessionId,
                retry,
                5
            ))
            // Cancelling calls retry, matching the dismissal behaviour of the time-effect dialog.
            setOnCancelListener(CallbackBindingsD(retry, 389))
        }).show()
    }

    /**
     * Returns true when checkPublishCaption intercepts or the caption experiment is on, and false
     * otherwise.
     */
    fun proceedWithEdit(sessionId: String): Boolean {
        loadingViewModel?.reset()
        // The panel is released before its hashCode is read below.
        sessionIdProvider?.invoke()?.release()

        // Drop the current panel from the ids of caption creations not used yet
        val effectResourceId = sessionIdProvider?.invoke()?.hashCode()
        effectResourceId?.let {
            // Ids are comma-joined. Example: stored "12,34,text_caption_item_first_pin" with hash
            // 34 becomes "12". With no match, the same list is stored back unchanged.
            val notUseCaptionList =
                Alignment.keva.getString("text_not_use_caption_creation_ids", "").split(",")
                    .toMutableList()
            if (notUseCaptionList.contains(it.toString())) {
                notUseCaptionList.apply {
                    remove(it.toString())
                    remove("text_caption_item_first_pin")
                }
            }
            Alignment.keva
                .storeString("text_not_use_caption_creation_ids", notUseCaptionList.joinToString(","))
        }

        // A true result returns before any of the state below is touched.
        val checkPublishCaption = checkPublishCaption(
            context, navigationUpdater, sessionIdProvider?.invoke(),
            draftViewModel,
            extraDataProvider,
            scene, pageHost, model
        )

        if (checkPublishCaption) {
            return true
        }
        // Both flags are set before notifyChanged, so observers see them together.
        stateHolder?.readyLiveData?.value = true
        stateHolder?.errorLiveData?.value = true
        stateHolder?.notifyChanged()
        loadingViewModel?.finish(sessionId)

        styleEditorViewModel?.reset()

        // In the experiment, the slot player is activated and stickers are disabled, and true is
        // returned.
        if (VideoEditPageUtils.isExperimentCaptionEnabled(model)) {
            sessionManager?.slotPlayer?.setActive(true)
            stateHolder?.setStickerEnabled(false)
            return true
        }
        return false
    }

    // Returns true when the panel or an audio effect dialog takes over the flow
    private fun checkPublishCaption(
        context: Context?,
        navigationUpdater: CaptionEditorView,
        effectResource: EffectPanel?,
        draftViewModel: EditPreviewApi2,
        extraDataProvider: () -> ApplyHandler?,
        scene: Scene,
        pageHost: PageHost?,
        model: VideoPublishEditModel,
    ): Boolean {
        // Called even when context is null, before any interception check.
        effectResource?.beforeProceed()
        if (context != null) {
            // A panel interception takes priority over the audio-effect dialog.
            if (effectResource != null && effectResource.needsInterception()) {
                effectResource.showInterception(context, pageHost)
                return true
            }
            if (VideoEditPageUtils.shouldCheckAudioEffects(model) && AudioEffectChecker.hasAudioEffects(model)) {
                val proceedAction =
                    ProceedEditAction(context, scene, model, pageHost, effectResource, navigationUpdater)
                val dismissAction: () -> Unit = {}
                val hasStyleConversion = model.creativeModel.voiceConversionModel.hasStyleConversion
                val hasSoundEffect = EditorTailMessageSender.hasSoundEffect(model)
                val editorState = draftViewModel.editorState().value as NleVideoEditor?
                val hasEditorVoiceConversion = if (editorState != null) {
                    VoiceConversionChecker.hasVoiceConversion((editorState as NleEditorSession).getEditorModel())
                } else false
                val voiceConversionModel = model.creativeModel.voiceConversionModel
                val hasVoiceConversion = voiceConversionModel.hasDubVoiceConversion ||
                    voiceConversionModel.hasOriginVoiceConversion || hasEditorVoiceConversion
                // With an audio effect param and no voice conversion, it proceeds directly only
                // when there is a sound effect and no style conversion. Otherwise it needs no
                // style conversion, plus either no voice conversion or the experiment on. Any
                // style conversion therefore always leads to the dialog.
                val canProceedDirectly = if (model.veAudioEffectParam != null && !hasVoiceConversion) {
                    !hasStyleConversion && hasSoundEffect
                } else {
                    !hasStyleConversion && (!hasVoiceConversion || AudioEffectExperiment.isEnabled())
                }
                if (canProceedDirectly) {
                    proceedAction.invoke()
                    return true
                }
                // The first name is always present, and the others are appended in order before
                // joining with commas.
                val effectNames = arrayListOf(context.getString(R.string.dm4))
                if (hasStyleConversion) {
                    effectNames.add(context.getString(R.string.yn0))
                }
                if (hasSoundEffect) {
                    effectNames.add(context.getString(R.string.gn))
                }
                val effectNameText = effectNames.joinToString(",")
                val messageRes = if (!RemovalTipSettings.useAlternativeTip() &&
                    !VideoEditPageUtils.useAlternativeTip(model)
                ) {
                    R.string.cgn
                } else {
                    RemovalTipTexts.getAlternativeTipRes()
                }
                // The positive button hands proceedAction to ConfirmProceedListener; the negative
                // button runs an empty action.
                AlertDialogShower(AlertDialogBuilder2(context).apply {
                    message = context.getString(messageRes, effectNameText)
                    setPositiveButton(
                        R.string.fcr,
                        ConfirmProceedListener(extraDataProvider, draftViewModel, model, proceedAction),
                        false
                    )
                    setNegativeButton(R.string.ek3, DialogClickListener3(dismissAction, 1), false)
                }).show()
                return true
            }
        }
        return false
    }

}
