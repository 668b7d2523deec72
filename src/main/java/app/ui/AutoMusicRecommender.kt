/*
 * Decides, once the editor player is ready, whether to add a recommended music track to the edit
 * automatically, then runs the recommendation behind a loading dialog. onReady picks the path. An
 * AI playground session with a pending request applies music at once. An album editor-pro entry
 * that is not advanced edit, not a draft and not a restore either waits for the guide live data or
 * applies directly, depending on settings. applyAutoMusic checks restore and edited state before
 * calling startRecommendFlow, which configures the shared musicLoader and keeps its subscription
 * in disposable; the companion reports the outcome.
 */
package app.ui

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class AutoMusicRecommender(
    val context: Context,
    val editorContract: EditorContract,
    val legacyApi: EpLegacyApi,
    val editorContext: EditorContext2?,
) : PlayerLifecycleCallback {
    /**
     * Overwritten by every startRecommendFlow call, so it only refers to the most recent music
     * request.
     */
    var disposable: SubscriptionHandle? = null
    /**
     * One loader is reused across requests; startRecommendFlow reassigns its model, context,
     * duration, activity and callbacks before each request.
     */
    val musicLoader: StaticImageAutoMusicLoader = StaticImageAutoMusicLoader()
    val interceptBack: Boolean = true

    override fun shouldInterceptBack(): Boolean = interceptBack

    override fun onReady(owner: LifecycleOwner) {
        val editorContext = editorContext ?: return
        val nleEditorContext = editorContext.getOrThrow()
        val editModel = editorContract.editModel ?: return
        val aiPlaygroundCameraModel = editModel.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel
        if (isFromAiPlayground(editModel) && aiPlaygroundCameraModel.needAddRecommendMusic) {
            // The flag is cleared before applying, so a later onReady for the same model does not
            // add music a second time.
            aiPlaygroundCameraModel.needAddRecommendMusic = false
            applyAutoMusic()
            return
        }

        // All four conditions must hold: album editor-pro entry, not advanced edit, not a draft
        // and not a restore; otherwise onReady adds nothing.
        if (editorContract.editModel?.editorProModel?.fromEditorProEntranceInAlbum == true &&
            editorContract.editModel?.editorProModel?.isAdvancedEdit != true &&
            editModel.creativeModel.draftInfoModel.isDraft.not() &&
            editorContract.editorStateLiveData().value?.enterParams?.isRestoreData != true
        ) {
            val mainVideoTrack = nleEditorContext.mainTrack?.LJIILLIIL()
            // Elvis binds tighter than the comparison, so this is (size ?: 0) > 1: a missing track
            // gives 0 and false, and a track with 2 entries gives true.
            val needInterceptUserGuide = mainVideoTrack?.size ?: 0 > 1
            if (UserGuideInterceptSetting.enabled.value && needInterceptUserGuide) {
                // The observer is tied to owner and calls applyAutoMusic on every true emission,
                // not only the first.
                legacyApi.guideLiveData().observe(owner) {
                    if (it) {
                        applyAutoMusic()
                    }
                }
                editorContext.eventState().setFlag(true, "event_user_guide_intercepted", false)
                return
            }

            // Reached only when the guide intercept does not apply.
            if (AutoMusicSetting.enabled.value) {
                applyAutoMusic()
            }
        }
    }

    fun applyAutoMusic() {
        // Restored sessions never get auto music, even when the guide observer or the AI
        // playground path calls in here.
        if (editorContract.editorStateLiveData().value?.enterParams?.isRestoreData == true) {
            return
        }
        editorContext?.let {
            it.getOrThrow()
            val editModel = editorContract.editModel
            if (editModel != null) {
                // When this setting is true the edited state decides; when it is false the music
                // is preloaded through AutoMusicLoader and the flow starts from its callback.
                if (SettingsProvider.getPrimaryProvider().getBoolean(31744, "studio_recommend_music_disable_aed", true, false)) {
                    if (it.editState().isEdited) {
                        ToolsLog.infoWithTag(EditLogger.tag, "skip auto music because its already edited.")
                        // An already edited session is marked edited instead of having its music
                        // replaced.
                        EditSessionHelper.markEdited(editModel, it, "edit")
                    } else {
                        startRecommendFlow()
                    }
                } else {
                    AutoMusicLoader.loadAutoMusic(editModel) { _ -> startRecommendFlow() }
                }
            }
        }

        // Set after either branch, including when editModel is null, but skipped when
        // editorContext is null.
        editorContext?.eventState()?.setFlag(true, "event_user_guide_intercepted", false)
    }

    fun startRecommendFlow() {
        val model = editorContract.editModel ?: return
        // With this setting on, an edit that already carries music with a valid id keeps it and no
        // dialog is shown.
        if (ExistingMusicSetting.isEnabled()) {
            val existingMusic = extractAVMusic(model.creativeModel.musicBuzModel)
            if (existingMusic != null && isValid(existingMusic.musicId)) {
                return
            }
        }
        val editorContext = editorContext ?: return
        val nleEditorContext = editorContext.getOrThrow()
        val start = System.currentTimeMillis()
        // The dialog's dismiss callback is a CapsuleTaskDisposer built around this recommender.
        val taskDisposer = CapsuleTaskDisposer(this)
        val showSoftInput = true
        val dialog = EmojiLoadingDialog(context, showSoftInput)
        val textRes = context.getString(R.string.iop)
        // Both views get the same text; a view that is not in the layout is skipped by the safe
        // call.
        dialog.findViewById<TextView?>(R.id.n3v)?.text = textRes
        dialog.findViewById<TextView?>(R.id.n3w)?.text = textRes

        dialog.dismissCallback = taskDisposer
        dialog.show()
        DialogUtils.register(dialog)
        PopupMonitorServiceImpl.monitorDialog(dialog)
        DialogTracker.track(dialog)

        val videoDurationMs = nleEditorContext.duration
        val activity = if (context == null) null else TuxDialogHelper.findActivity(context)

        musicLoader.editModel = model
        musicLoader.context = context
        musicLoader.duration = videoDurationMs
        musicLoader.activityRef = WeakReference(activity)

        musicLoader.resultCallback = { }
        musicLoader.musicCallback = { }
        // The third argument is the negation of the setting checked in applyAutoMusic. Both
        // handlers dismiss the dialog and report elapsed time; for example, a start at 1000 ms and
        // a result at 3500 ms reports 2500.
        disposable = musicLoader.requestMusicProcess(
            model,
            VideoPublishAutoMusicListener(model),
            SettingsProvider.getPrimaryProvider()
                .getBoolean(31744, "studio_recommend_music_disable_aed", true, false).not(),
            false,
            false,
            nleEditorContext
        ).subscribe(
            { _ ->
                dialog.dismiss()
                reportRecommendResult(System.currentTimeMillis() - start, model, true)
            },
            { _ ->
                dialog.dismiss()
                reportRecommendResult(System.currentTimeMillis() - start, model, false)
            }
        )
    }

    companion object {
        @JvmStatic
        fun reportRecommendResult(duration: Long, model: VideoPublishEditModel, success: Boolean) {
            // Only AI playground sessions whose camera model has isEditorPro set are reported; all
            // others return silently.
            if (!isFromAiPlayground(model)) {
                return
            }
            if (model.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.isEditorPro.not()) {
                return
            }

            // The event carries the elapsed milliseconds, success or fail as status, and fixed
            // business and is_editor_pro values.
            EventTracker.trackEventAll(
                "creation_auto_select_recommend_music",
                EventParamsBuilder().apply {
                    putString("business", "ai_video_tool")
                    putLong(duration, "duration")
                    putString("status", if (success) "success" else "fail")
                    putInt(1, "is_editor_pro")
                }.params
            )
        }
    }
}
