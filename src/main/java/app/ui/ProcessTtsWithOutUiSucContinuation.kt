/*
 * Finishes a successful text-to-speech request that ran without the panel UI. It checks the audio
 * file and reads its duration on the IO dispatcher. It then writes the audio and voice details
 * into a TextStickerData, persists the chosen speaker, applies the audio track and copies the same
 * fields into the sticker's TTS model. The suspend lambda has two states: label 0 runs the checks
 * and starts withContext, and label 1 resumes with the duration. The missing-file exit, the
 * cancelled-task exit and the normal end each call onComplete.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean
import com.ss.android.ugc.gamora.editor.sticker.read.SpeakerCenter
import coroutines.BaseContinuation
import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

@DebugMetadata(
    c = "com.ss.android.ugc.gamora.editor.sticker.read.panel.TTSPanelUIComponent\$processTtsWithOutUISucResult\$1",
    f = "TTSPanelUIComponent.kt",
    l = [1370],
    m = "invokeSuspend"
)
class ProcessTtsWithOutUiSucContinuation(
    val component: TTSPanelUIComponent,
    val startTimeMillis: Long,
    val audioFile: File?,
    val onComplete: Function0<Unit>?,
    val data: TextStickerData?,
    val text: String?,
    val speakerIdArg: String?,
    val bean: SpeakerCenter.KevaSpeakerBean,
    val speakerName: String?,
    val ttsType: Int,
    completion: Continuation<ProcessTtsWithOutUiSucContinuation>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 before the duration read and 1 after it; any other
     * value throws.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return ProcessTtsWithOutUiSucContinuation(
            component,
            startTimeMillis,
            audioFile,
            onComplete,
            data,
            text,
            speakerIdArg,
            bean,
            speakerName,
            ttsType,
            completion as Continuation<ProcessTtsWithOutUiSucContinuation>?
        ) as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>?) as BaseContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("TTSPanelUIComponent@ceaf.processTtsWithOutUISucResult\$1")
        // withContext returns this sentinel when it has not finished; comparing r against it
        // decides whether to pause or to continue at once.
        val suspended = CoroutineIntrinsics.getCoroutineSuspended()
        var r = result
        // label 1: resumed after the audio duration was read off the main thread
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(r)
        } else {
            ResultUtils.throwOnFailure(r)
            // apply_duration is the wall time elapsed since startTimeMillis. For example, a start
            // of 1000 and a current time of 1450 record 450 ms.
            component.errorReport.eventData["apply_duration"] = System.currentTimeMillis() - startTimeMillis
            // A null file and a file that does not exist both take this branch, because exists()
            // on null yields null, which is not true.
            if (audioFile?.exists() != true) {
                component.errorReport.errorMessage = "file not found"
                component.errorReport.errorCode = 100
                component.errorReport.errorSource = ErrorSource.CLIENT.value
                component.errorReport.report()
                // On this path audioError is set to an empty string rather than to a message, and
                // the loading dialog is not dismissed.
                component.audioError = ""
                LogHelper.i(TTSPanelUIComponent.TAG, "processTtsWithOutUISucResult end. file error")
                onComplete?.invoke()
                val unit = Unit
                TraceLogger.end("TTSPanelUIComponent@ceaf.processTtsWithOutUISucResult\$1")
                return unit
            }
            val cq = CoroutineDispatchers.IO
            val qd = TtsDurationCoroutine(audioFile, null)
            // label is set before withContext so that a later resume enters the label 1 branch
            // instead of repeating the checks.
            label = 1
            r = CoroutineLauncher6.withContext(this, cq, qd)
            // If the IO read suspended, the sentinel is returned; invokeSuspend is re-entered
            // later with the duration as its result.
            if (r === suspended) {
                TraceLogger.end("TTSPanelUIComponent@ceaf.processTtsWithOutUISucResult\$1")
                return suspended
            }
        }
        // Both paths meet here with r holding the duration, which is cast to Number and truncated
        // to Int.
        val intValue = (r as Number).toInt()
        component.errorReport.report()
        // Cancellation is checked only after the duration read and after the report has been sent,
        // so a cancelled task still reports but skips all sticker changes.
        if (component.cancelThisTask) {
            LogHelper.i(TTSPanelUIComponent.TAG, "processTtsWithOutUISucResult end.cancelThisTask")
            onComplete?.invoke()
            val unit = Unit
            TraceLogger.end("TTSPanelUIComponent@ceaf.processTtsWithOutUISucResult\$1")
            return unit
        }
        // The box holds the sticker data so the later steps share one reference. A null data
        // argument gets a fresh TextStickerData, while sd below keeps the original argument.
        val dh = ValueBox<TextStickerData>()
        dh.element = data
        if (dh.element == null) {
            dh.element = TextStickerData()
        }
        val element = dh.element
        if (element != null) {
            val p = component
            val file = audioFile
            val s = text
            val s1 = speakerIdArg
            val bean = this@ProcessTtsWithOutUiSucContinuation.bean
            val s2 = speakerName
            val i1 = ttsType
            val sd = this@ProcessTtsWithOutUiSucContinuation.data
            val s3 = p.slotPlayer
            // The slot player is disabled and sticker navigation is turned off while the sticker
            // is rewritten; the player is made visible further down.
            s3?.setEnabled(false)
            val oy = p.stickerModule
            if (oy != null) {
                val ksk = oy.textStickerController
                if (ksk != null) {
                    ksk.isNavigating = false
                }
            }
            element.audioTrackDuration = intValue
            // The !! holds because the existence check above returned early for a null file.
            element.audioTrackFilePath = file!!.absolutePath
            // audioPathList grows with each successful run, while audioTrackFilePath keeps only
            // the latest path.
            element.audioPathList.add(file.absolutePath)
            element.audioText = s
            val speakerID = element.speakerID
            val i2: Int
            // i2 flags a speaker change. It is 1 when there was no previous speaker or when that
            // speaker differs from s1, and onSpeakerChanged runs only in the differing case. It is
            // 0 when the same speaker is applied again; for example, previous "a" and new "b" give
            // 1.
            if (speakerID != null) {
                if (speakerID != s1) {
                    p.onSpeakerChanged(speakerID, element)
                    i2 = 1
                } else {
                    i2 = 0
                }
            } else {
                i2 = 1
            }
            element.speakerID = s1
            element.speakerName = s2
            element.voiceEffectId = bean.voiceEffectId
            element.voiceAnchorName = bean.voiceAnchorName
            element.voiceEffectIconUrl = bean.voiceEffectIconUrl
            element.voiceEffectResourceId = bean.voiceEffectResourceId
            element.voiceCreatorUserId = bean.voiceCreatorUserId
            element.voiceCreatorUserName = bean.voiceCreatorUserName
            element.isCreatorVoice = bean.isCreatorVoice
            element.ttsAnchorReleaseDate = bean.ttsAnchorReleaseDate
            element.ttsReleaseDate = bean.ttsReleaseDate
            // Stores the speaker id under setLastVoice and the whole speaker bean as JSON under
            // last_voice_effect_bean.
            val keva: Keva = SpeakerCenter.keva
            keva.storeString("setLastVoice", s1)
            SpeakerCenter.updateLastSpeaker(s1, s2)
            keva.storeString("last_voice_effect_bean", GsonProtectorUtils.toJson(AppContextProvider6.getGson(), bean))
            // The audio is applied and its track added with the Int duration before the task is
            // marked SUC.
            p.applyTtsAudio(element, file, intValue)
            p.addTtsAudioTrack(i1, s1, s2, s, TextStickerAudioParamAdapter(element), intValue)
            val a1 = p.taskState
            if (a1 != null) {
                a1.status = TtsTaskStatus.SUC
            }
            // Only a sticker created here, when the data argument was null, is pushed to the slot
            // player through updateSticker.
            if (sd == null) {
                val s4 = p.slotPlayer
                s4?.updateSticker(element)
            }
            val s4 = p.slotPlayer
            s4?.setVisible(true)
            val oy1 = p.stickerModule
            if (oy1 != null) {
                val ksk = oy1.textStickerController
                if (ksk != null) {
                    val kr = ksk.panelController
                    if (kr != null) {
                        val kef = kr.getTab(StickerType4.TEXT) as TextStickerView7?
                        kef?.setEditable(true)
                    }
                }
            }
            p.getPanelViewModel().setLoading(false)
            // Challenges are rebound only on a speaker change, using the effect of the first
            // ReadTextEffectBean whose speakreID equals s1.
            if (i2 != 0) {
                // Find the effect bean of the newly selected speaker
                val iterator: Iterator<ReadTextEffectBean> = p.readTextEffectBeans.iterator()
                var o3: Any?
                do {
                    // When no bean matches, the loop ends with o3 null and the challenge binding
                    // is skipped.
                    if (!iterator.hasNext()) {
                        o3 = null
                        break
                    }
                    o3 = iterator.next()
                } while ((o3 as ReadTextEffectBean).mSpeaker.speakreID != s1)
                val ki = o3 as EffectResourceHolder?
                if (ki != null) {
                    val model: VideoPublishEditModel = p.getEditModel()
                    val effect: Effect = ki.effect
                    PublishChallengeHelper.bindChallenges(
                        SceneNavigationUtils.getActivity(p.scene),
                        model,
                        effect
                    )
                }
            }
            // The loading dialog is dismissed and finishTtsApply called only on this path; the
            // file-error exit above leaves both untouched.
            TtsProgressController.dismissProgress(p.getLoadingDialog())
            p.finishTtsApply()
        }
        // dh.element is never null at this point because of the default above, so ttsData always
        // receives sticker data.
        component.ttsData = dh.element
        // With the feature gate on, the speaker taken from the sticker data is selected in the
        // panel.
        if (TextReadingFeatureGate.isEnabled()) {
            val p = component
            val element1 = dh.element
            p.selectSpeaker(element1?.speakerID)
        }
        // Copies the sticker's audio and voice fields into the TTS model of
        // component.textStickerModel; nothing changes when there is no model or no TTS model.
        if (dh.element != null) {
            val model: TextStickerModel? = component.textStickerModel
            if (model != null) {
                val ttsModel: TTSModel? = model.getTtsModel()
                if (ttsModel != null) {
                    ttsModel.hasReadTextAudio = true
                    ttsModel.audioText = dh.element!!.audioText
                    ttsModel.nleUuid = dh.element!!.nleUuid
                    ttsModel.audioTrackIndex =
                        dh.element!!.getAudioTrackIndex()
                    ttsModel.audioTrackFilePath =
                        dh.element!!.audioTrackFilePath
                    ttsModel.speakerID = dh.element!!.speakerID
                    ttsModel.speakerName = dh.element!!.speakerName
                    ttsModel.voiceAnchorName = dh.element!!.voiceAnchorName
                    ttsModel.voiceEffectId = dh.element!!.voiceEffectId
                    ttsModel.audioPathList = dh.element!!.audioPathList
                    ttsModel.ttsAnchorReleaseDate =
                        dh.element!!.ttsAnchorReleaseDate
                    ttsModel.ttsHashTagIds = dh.element!!.ttsHashTagIds
                }
            }
        }
        LogHelper.i(TTSPanelUIComponent.TAG, "processTtsWithOutUISucResult end.")
        // onComplete runs last on the normal path, after the model update.
        onComplete?.invoke()
        val unit = Unit
        TraceLogger.end("TTSPanelUIComponent@ceaf.processTtsWithOutUISucResult\$1")
        return unit
    }
}
