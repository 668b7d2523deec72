/*
 * Decides whether speech detection should run for an edit session and, if it should, produces an
 * audio file for the detector from the timeline model. getVoiceDetectPath works on a pruned deep
 * copy of the model (or a prepared one), stops early for a muted model, then reuses a cached file
 * or extracts a new one. Each exit logs a VoiceDetectionResult through mobEvent or returns timing
 * figures to the caller. The cached detection result is read and written under a key derived from
 * the prepared model, with editModel's music model as the fallback copy.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEError
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegment
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.creative.model.audio.LoudnessDetectResult
import com.ss.android.ugc.aweme.creative.model.music.AudioRatioInfo
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.audio.DetectionPathResult
import com.ss.android.ugc.aweme.services.audio.VoiceDetectionResult
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.audioedit.common.vc.VCOptConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * startTimeMs is the caller's start time and is used only for the elapsed time reported when the
 * model is muted; the other timings count from the start of getVoiceDetectPath.
 */
class AutoMusicVoiceDetector(val startTimeMs: Long, val nleModel: NLEModel, val editModel: VideoPublishEditModel?) : VoiceDetectProvider() {
    override val creativeId: String
        get() = ContentInfoUtils.getContentSourceType(this.editModel)
    override val contentType: String
        get() = ContentInfoUtils.getContentTypeStr(this.editModel)

    override val originPhotoCount: Int
        get() = this.editModel?.creativeModel?.commonMobModel?.originPhotoCount ?: 0

    override val originVideoCount: Int
        get() = this.editModel?.creativeModel?.commonMobModel?.originVideoCount ?: 0

    /**
     * Requires editModel to be non-null, because the !! throws otherwise, while the neighbouring
     * getters fall back to 0 or an empty string.
     */
    override val shootWay: String
        get() = this.editModel!!.mShootWay ?: ""

    override val musicFlag: Int
        get() = if (VideoEditPageUtils.isStoryOnlyEntry(this.editModel)) 1 else 0

    override val musicId: String
        get() = this.editModel?.creativeModel?.musicBuzModel?.let(::extractAVMusic)?.musicId ?: ""

    override fun disableVoiceDetect(): Boolean {
        // Mode 1 or 3 turns on the content-type check and mode 2 or 3 turns on the preview-length
        // check, and detection is disabled when any enabled check matches. For example, mode 3
        // with a normal-type preview longer than the limit returns true, and mode 0 always returns
        // false.
        if ((VoiceDetectDisableSetting.getMode() != 1 && VoiceDetectDisableSetting.getMode() != 3 || !ContentInfoUtils.isNowsNormalType(this.editModel)) && (VoiceDetectDisableSetting.getMode() != 2 && VoiceDetectDisableSetting.getMode() != 3 || !EditModelHelper.isPreviewLongerThan(
                this.editModel, (VoiceDetectDurationSetting.limit.value as Number).toInt()
            ))
        ) {
            return false
        }
        return true
    }

    override suspend fun getVoiceDetectPath(): DetectionPathResult {
        val t0: Long = System.currentTimeMillis()
        // When the setting reads false, the original model only goes through prepareModel;
        // otherwise a copy is pruned by hand below.
        val nleModel: NLEModel = if (!SettingsProvider.getPrimaryProvider()!!.getBooleanValue(31744, "studio_speech_detection_opt3", true, false)) {
            AudioTrackUtils.prepareModel(this.nleModel, null)
        } else {
            // The deep clone lets tracks and slots be removed without changing this.nleModel,
            // which the cache getters and setters still read.
            val nleModel = NLEModel.dynamicCast(this.nleModel.deepClone(false))
            val tracks: MutableList<NLETrack> = nleModel.tracks
            // Only tracks passing LJIIJJI() and the origin / dub audio tracks stay in the copy
            val audioTrack: List<NLETrack> = tracks.filterNot { t -> t.LJIIJJI() || t.getExtra("AudioTrackType") == "ORIGIN" || t.getExtra("AudioTrackType") == "DUB" }
            // Removal runs over the separate list that filterNot built, so nleModel.tracks is not
            // changed while it is being filtered.
            val iterator: Iterator<NLETrack> = audioTrack.iterator()
            while (iterator.hasNext()) {
                val nleTrack = iterator.next()
                nleModel.removeTrack(nleTrack)
            }
            // Tracks left with no slots are collected here and removed after the loop, so the
            // track list is not changed while iterator1 walks it.
            val audioTrackWithNoResouce: MutableList<NLETrack> = ArrayList()
            val iterator1 = nleModel.tracks.iterator()
            while (iterator1.hasNext()) {
                val next = iterator1.next()
                val nleTrackSlots: MutableList<NLETrackSlot> = next.LJIIZILJ()
                // Slots that are muted or whose audio file fails the native check are removed
                val audioSlotWithNoResource: List<NLETrackSlot> = nleTrackSlots.filter { nLETrackSlot: NLETrackSlot ->
                    val segment: NLESegment = NLESegmentAudio.LJ(nLETrackSlot.LJIJJLI())
                    TrackUtils.hasZeroVolume(nLETrackSlot) || TEVideoUtils.nativeCheckAudioFile(segment.LIZIZ().LIZJ()) != 0
                }
                val audioSlotWithNoResouce: Iterator<NLETrackSlot> = audioSlotWithNoResource.iterator()
                while (audioSlotWithNoResouce.hasNext()) {
                    val nleTrackSlot = audioSlotWithNoResouce.next()
                    next.LJIL(nleTrackSlot)
                    // The emptiness check follows each removal, so a track is queued once its last
                    // failing slot is gone.
                    if (next.LJIILLIIL().isEmpty()) audioTrackWithNoResouce.add(next)
                }
            }
            val audioTrackWithNoResouce1: Iterator<NLETrack> = audioTrackWithNoResouce.iterator()
            while (audioTrackWithNoResouce1.hasNext()) {
                val n = audioTrackWithNoResouce1.next()
                nleModel.removeTrack(n)
            }
            nleModel
        }
        // If the remaining model is muted, nothing is extracted: a result with code 60000 is
        // logged and a null path is returned.
        if (AudioTrackUtils.isMuteModel(nleModel)) {
            val t = System.currentTimeMillis() - this.startTimeMs
            val paths = mutableListOf<LoudnessDetectResult>()
            val extras = LinkedHashMap<String, Long>()

            val audioDetectResult = VoiceDetectionResult(60000, "empty nleModel,no audio", null, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, paths, extras)
            mobEvent(mobCreativeId, t, 0, 0, t, mobContentType, audioDetectResult, 0)
            Logger.info("JDW: AUTO MUSIC: config premutecheck failure")
            return DetectionPathResult(null, audioDetectResult)

        }
        // t1 is the model-preparation time, and it is passed into both the failure and the success
        // results.
        val t1: Long = System.currentTimeMillis() - t0
        // A cached path is used only while its file still exists, so a deleted file leads to a
        // fresh extraction under the same key.
        val cacheKey: String = "aed_music_detect_" + DetectPathCache.cacheKey(nleModel)
        val cachedPath: String? = DetectPathCache.paths[cacheKey]
        if (cachedPath != null && LocalFile(cachedPath).exists()) {
            Logger.info("JDW: AUTO MUSIC: config path $cachedPath")
            return DetectionPathResult(cachedPath, null)
        } else {
            // The timestamp suffix gives each extraction its own file name.
            val audioPath: String = ServiceLocator.getInstance().getEditService().getPathAdapter().getFilePath(editModel!!.creativeInfo, "aed_music_detect_" + System.currentTimeMillis())
            // Extraction runs synchronously inside the lambda, and the lambda resumes once with
            // the result.
            val voiceDetectPath: VoiceExtractResult = suspendCoroutine { continuation: Continuation<VoiceExtractResult> ->
                val detectResult = DetectCallbackInfo()

                val error: NLEError
                // Only this branch passes detectResult to the extractor, so in the fallback branch
                // the length, size, error code and message stay at their defaults.
                error = if (FeatureGate.isEnabled() && VoiceConfigDefaults.isConfigured()) {
                    AudioExtractor.extract(audioPath, nleModel, VoiceConfigDefaults.getDefaultConfig().channels, VoiceConfigDefaults.getDefaultConfig().bitRate, VoiceConfigDefaults.getDefaultConfig().sampleRate, false, detectResult)
                } else {
                    // These fixed numbers are used when the feature gate is off or no default
                    // config is set.
                    val config = VCOptConfig(2, 44100, 128000)
                    AudioExtractor.extract(audioPath, nleModel, config.channels, config.bitRate, config.sampleRate, false, null)
                }

                // Success needs a non-empty, valid path, a native file check that returns 0, and
                // NLEError.SUCCESS from extraction. Any single failure takes the else branch.
                val extractResult = if (audioPath.length > 0 && EmptyStringChecker.isValidPath(audioPath) && TEVideoUtils.nativeCheckAudioFile(audioPath) == 0 && error == NLEError.SUCCESS) {
                    VoiceExtractResult().apply {
                        success = true
                        outputPath = audioPath
                        // nodePath comes from the first slot of the first track in the pruned
                        // model, and it is null if either list is empty.
                        nodePath = ListUtils.first(nleModel.tracks)?.let { track ->
                            ListUtils.first(track.LJIILLIIL())?.LJIJJLI()?.LIZIZ()?.LIZJ()
                        }
                        this.error = error
                        lengthMs = detectResult.lengthMs
                        sizeBytes = detectResult.sizeBytes
                    }
                } else {
                    VoiceExtractResult().apply {
                        success = false
                        this.error = error
                        errorCode = detectResult.errorCode
                        message = detectResult.message
                    }
                }
                continuation.resume(extractResult)
            }
            val path: String? = voiceDetectPath.outputPath
            // The error code falls back from the detector's code to the NLEError ordinal and then
            // to -1000, and the message falls back the same way to the enum name and then to a
            // fixed text.
            if (voiceDetectPath.success == false || path == null) {
                val t = System.currentTimeMillis() - t0
                val error = voiceDetectPath.errorCode
                        ?: voiceDetectPath.error?.ordinal ?: -1000
                val message = voiceDetectPath.message ?: voiceDetectPath.error?.name ?: "extract audio failed"
                val duration = voiceDetectPath.lengthMs
                val size = voiceDetectPath.sizeBytes
                val mobextend = mutableListOf<LoudnessDetectResult>()
                val paramAsMap = LinkedHashMap<String, Long>()
                val failResult = VoiceDetectionResult(error, message, null, t, 0, 0, 0, 0, 0, duration,
                    size, t1, 0, 0, mobextend, paramAsMap)
                mobEvent(this.mobCreativeId, t, 0, 0, t, this.mobContentType, failResult, 0)
                Logger.info("JDW: AUTO MUSIC: config extract failure")
                return DetectionPathResult(null, failResult)
            }
            val t = System.currentTimeMillis() - t0
            val duration = voiceDetectPath.lengthMs
            val size = voiceDetectPath.sizeBytes
            // Code -1 marks a successful extraction, and the path is cached so later calls with
            // the same model key skip extraction.
            val result = VoiceDetectionResult(-1, null, null, t, 0, 0, 0, 0, 0, duration,
                size, t1, 0, 0, mutableListOf<LoudnessDetectResult>(), LinkedHashMap<String, Long>())
            DetectPathCache.paths[cacheKey] = path
            Logger.info("JDW: AUTO MUSIC: config path " + path)
            return DetectionPathResult(path, result)
        }
    }

    /**
     * The key is built from the prepareModel output, not from the pruned copy used in
     * getVoiceDetectPath, and the lookup is in DetectCacheStore rather than DetectPathCache.
     */
    override fun getVoiceDetectCacheResult(): AudioRatioInfo? {
        if (SettingHolderAr.isEnabledAed.value) {
            val str: StringBuilder = StringBuilder().append("aed_music_detect_")
            val nleModel: NLEModel = nleModel
            val audiorTrackModel = AudioTrackUtils.prepareModel(nleModel, null)
            val string: String = str.append(DetectPathCache.cacheKey(audiorTrackModel as NLEModel)).toString()
            val audioRatioInfo: AudioRatioInfo? = (DetectCacheStore.results.get(string) as AudioRatioInfo?)
            if (audioRatioInfo != null) {
                return audioRatioInfo
            }
        }
        // If there is no store hit, or the setting is off, the result stored on editModel is
        // returned, and a null editModel throws.
        return this.editModel!!.creativeModel.musicBuzModel.voiceDetectResult
    }

    /**
     * A null result is never put into the store but is still written to editModel, so clearing
     * only affects the edit model's copy.
     */
    override fun setVoiceDetectCacheResult(voiceDetectResult: AudioRatioInfo?) {
        if (SettingHolderAr.isEnabledAed.value) {
            val str: StringBuilder = StringBuilder().append("aed_music_detect_")
            val nleModel: NLEModel = nleModel
            val audiorTrackModel = AudioTrackUtils.prepareModel(nleModel, null)
            val string: String = str.append(DetectPathCache.cacheKey(audiorTrackModel as NLEModel)).toString()
            if (voiceDetectResult != null) {
                DetectCacheStore.results.put(string, voiceDetectResult)
            }
        }
        this.editModel!!.creativeModel.musicBuzModel.voiceDetectResult = voiceDetectResult
    }
}
