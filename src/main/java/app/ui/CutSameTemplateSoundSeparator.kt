/*
 * Produces the encoded audio file for a cut-same template edit with VEUtils. buildAutoCutMediaList
 * loads the model's NLE data into an editor, gathers video and image segments from the tracks,
 * keeps one entry per file path and keeps only video-type entries. fillCutSegments copies that
 * list into parallel arrays of paths, clip starts, clip ends and speeds. startSimple detaches
 * audio from those clips into encodedAudioOutputFile, and startWithEditAudioRecord either
 * transcodes the recording alone or detaches clip audio to a temp file and mixes it with the
 * recording. Each stage status comes from a file-existence check, and the VEUtils return codes go
 * to encodeResult and mixResult.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VEUtils

class CutSameTemplateSoundSeparator(config: AVSeparatorConfig) : BaseSoundSeparator(config) {

    override fun startSimple(model: VideoPublishEditModel): SeparationResult {
        AutoCutLogger.log(LogLevel.LEVEL_INFO, "CutSameTemplateSoundSeparator startSimple")
        val startSimpleSb = StringBuilder("CutSameTemplateSoundSeparator StartSimple \n")

        // Every array below has one slot per entry of this list. An empty list gives zero-length
        // arrays.
        val videoList = buildAutoCutMediaList(model)
        val sourceCount = videoList.size
        val audioFilePaths = arrayOfNulls<String>(sourceCount)
        val clipStarts = LongArray(sourceCount)
        val clipEnds = LongArray(sourceCount)
        // fillCutSegments sets both values to -1, and they are passed as the overall range to
        // detachAudioFromVideos.
        val outputRange = LongArray(2)
        val clipSpeeds = FloatArray(sourceCount)
        // The returned flag only reaches the log. Detaching runs even when some source files are
        // missing.
        var isExistsDetachSourceFile = fillCutSegments(
            videoList,
            audioFilePaths,
            clipStarts,
            clipEnds,
            clipSpeeds,
            outputRange,
            startSimpleSb
        )
        AutoCutLogger.log(
            LogLevel.LEVEL_INFO,
            "CutSameTemplateSoundSeparator startSimple needUploadAudio: " +
                "fileListExist = $isExistsDetachSourceFile\n" +
                "videoList = ${videoList.joinToString { "${it.cutStartTime}->${it.cutDuration}" }}"
        )


        // Output goes straight to encodedAudioOutputFile. The trailing 1, 88200 and 44100
        // arguments match the call in startWithEditAudioRecord.
        val detachResult = VEUtils.detachAudioFromVideos(
            model.encodedAudioOutputFile,
            audioFilePaths,
            clipStarts,
            clipEnds,
            outputRange[0],
            outputRange[1],
            clipSpeeds,
            1,
            88200,
            44100
        )
        // The return code is kept in the inherited encodeResult field, which the result carries.
        encodeResult = detachResult
        AutoCutLogger.log(
            LogLevel.LEVEL_INFO,
            StringBuilder()
                .append("CutSameTemplateSoundSeparator startSimple needUploadAudio: encodeResult = $detachResult, ")
                .append("file = ${model.encodedAudioOutputFile}, ")
                .append("exist? ${EmptyStringChecker.fileExists(model.encodedAudioOutputFile)}")
                .toString()
        )
        // Success is judged by whether the output file exists, not by detachResult.
        val stage2Status = if (EmptyStringChecker.fileExists(model.encodedAudioOutputFile)) {
            AudioFileStatus.EXIT
        } else {
            AudioFileStatus.ABSENCE
        }
        // stage1 为 NO_NEEDED，不调用 transCodeAudio
        val stage1Status = AudioFileStatus.NO_NEEDED
        return SeparationResult(
            tag = "CutSameTemplateSoundSeparator",
            stage1Status = stage1Status,
            stage2Status = stage1Status,
            stage3Status = stage2Status,
            encodeResult = encodeResult,
            startSimpleSb.toString()
        )
    }

    override fun startWithEditAudioRecord(model: VideoPublishEditModel): SeparationResult {
        AutoCutLogger.log(LogLevel.LEVEL_INFO, "CutSameTemplateSoundSeparator startWithEditAudioRecord")
        // needsUploadOriginal picks the path. When it is false only the recording is used, with no
        // clip audio.
        return if (!AutoCutHelper.needsUploadOriginal(model)) {
            AutoCutLogger.log(
                LogLevel.LEVEL_INFO,
                "CutSameTemplateSoundSeparator startWithEditAudioRecord need not upload original audio: " +
                    "audio record = ${audioRecordPath(model)}"
            )
            // Records whether the recording exists before it is transcoded.
            val stage1Status = if (EmptyStringChecker.fileExists(audioRecordPath(model))) {
                AudioFileStatus.EXIT
            } else {
                AudioFileStatus.ABSENCE
            }
            // A null output path is passed as an empty string.
            val detachResult = VEUtils.transCodeAudio(
                audioRecordPath(model),
                model.encodedAudioOutputFile ?: "",
                1,
                88200
            )
            encodeResult = detachResult
            AutoCutLogger.log(
                LogLevel.LEVEL_INFO,
                StringBuilder()
                    .append("CutSameTemplateSoundSeparator startWithEditAudioRecord need not upload original audio: ")
                    .append("encodeResult = $detachResult, ")
                    .append("file = ${model.encodedAudioOutputFile}, ")
                    .append("exist? ${EmptyStringChecker.fileExists(model.encodedAudioOutputFile)}")
                    .toString()
            )
            val stage2Status = AudioFileStatus.NO_NEEDED
            // The final status depends only on whether the output file exists after transcoding.
            val stage3Status = if (EmptyStringChecker.fileExists(model.encodedAudioOutputFile)) {
                AudioFileStatus.EXIT
            } else {
                AudioFileStatus.ABSENCE
            }
            SeparationResult(
                tag = "CutSameTemplateSoundSeparator",
                stage1Status = stage2Status,
                stage2Status = stage1Status,
                stage3Status = stage3Status,
                encodeResult = encodeResult
            )
        } else {
            AutoCutLogger.log(
                LogLevel.LEVEL_INFO,
                "CutSameTemplateSoundSeparator startWithEditAudioRecord need upload original audio"
            )
            val startSimpleSb = StringBuilder()
            startSimpleSb.append("CutSameTemplateSoundSeparator VoiceVolume: ${model.voiceVolume} \n")
            val videoList = buildAutoCutMediaList(model)
            val sourceCount = videoList.size
            val audioFilePaths = arrayOfNulls<String>(sourceCount)
            val clipStarts = LongArray(sourceCount)
            val clipEnds = LongArray(sourceCount)
            val outputRange = LongArray(2)
            val clipSpeeds = FloatArray(sourceCount)
            // As in startSimple, this flag is only logged and does not stop the detach.
            val fileListExist = fillCutSegments(
                videoList,
                audioFilePaths,
                clipStarts,
                clipEnds,
                clipSpeeds,
                outputRange,
                startSimpleSb
            )
            AutoCutLogger.log(
                LogLevel.LEVEL_INFO,
                "CutSameTemplateSoundSeparator startWithEditAudioRecord need upload original audio: " +
                    "fileListExist = $fileListExist\n" +
                    "videoList = ${videoList.joinToString { "${it.cutStartTime}->${it.cutDuration}" }}"
            )

            // The temp path is createdSource.prefix, then the current time in milliseconds, then
            // "_autocut".
            val tempFilePath = StringBuilder()
                .append("${createdSource.prefix}")
                .append(System.currentTimeMillis())
                .append("_autocut")
                .toString()
            // Records whether the recording exists before mixing.
            val stage2Status = if (EmptyStringChecker.fileExists(audioRecordPath(model))) {
                AudioFileStatus.EXIT
            } else {
                AudioFileStatus.ABSENCE
            }

            // Clip audio goes to the temp file rather than the final output, so it can be mixed
            // next.
            val detachResult = VEUtils.detachAudioFromVideos(
                tempFilePath,
                audioFilePaths,
                clipStarts,
                clipEnds,
                outputRange[0],
                outputRange[1],
                clipSpeeds,
                1,
                88200,
                44100
            )
            encodeResult = detachResult
            AutoCutLogger.log(
                LogLevel.LEVEL_INFO,
                StringBuilder()
                    .append("CutSameTemplateSoundSeparator startWithEditAudioRecord need upload original audio: ")
                    .append("detachAudioFromVideos: encodeResult = $detachResult, ")
                    .append("file = $tempFilePath, ")
                    .append("exist? ${EmptyStringChecker.fileExists(tempFilePath)}")
                    .toString()
            )
            // Records whether the detach produced the temp file.
            val stage1Status = if (EmptyStringChecker.fileExists(tempFilePath)) {
                AudioFileStatus.EXIT
            } else {
                AudioFileStatus.ABSENCE
            }

            // The mix inputs are, in order, the clip audio and then the recording.
            val inputList = ArrayList<String>()
            inputList.add(tempFilePath)
            inputList.add(audioRecordPath(model))
            // The null third argument is passed through as is. A null output path becomes an empty
            // string.
            val mixAudioResult = VEUtils.mixAudio(inputList, model.encodedAudioOutputFile ?: "", null)
            mixResult = mixAudioResult
            AutoCutLogger.log(
                LogLevel.LEVEL_INFO,
                StringBuilder()
                    .append("CutSameTemplateSoundSeparator startWithEditAudioRecord need upload original audio: ")
                    .append("mixAudio: mixResult = $mixAudioResult, ")
                    .append("file = ${model.encodedAudioOutputFile}, ")
                    .append("exist? ${EmptyStringChecker.fileExists(model.encodedAudioOutputFile)}")
                    .toString()
            )


            // The temp file is removed after mixing, whatever the mix returned.
            removeFile(tempFilePath)

            // The final status depends only on whether the mixed output exists.
            val stage3Status = if (EmptyStringChecker.fileExists(model.encodedAudioOutputFile)) {
                AudioFileStatus.EXIT
            } else {
                AudioFileStatus.ABSENCE
            }

            SeparationResult(
                tag = "CutSameTemplateSoundSeparator",
                stage1Status = stage1Status,
                stage2Status = stage2Status,
                stage3Status = stage3Status,
                encodeResult = encodeResult,
                startSimpleSb.toString()
            )
        }
    }

    companion object {
        /**
         * Every array must hold at least videoList.size entries, and outputRange at least 2, or an
         * ArrayIndexOutOfBoundsException is thrown.
         */
        @JvmStatic
        fun fillCutSegments(
            videoList: List<AutoCutMediaModel>,
            audioFilePaths: Array<String?>,
            clipStarts: LongArray,
            clipEnds: LongArray,
            clipSpeeds: FloatArray,
            outputRange: LongArray,
            sb: StringBuilder
        ): Boolean {
            // Once any file is missing this becomes false and stays false. For example, files that
            // exist, are missing and exist give false, and all three slots are still filled.
            var allFilesExist = true
            for (i in videoList.indices) {
                val media = videoList[i]
                val exists = EmptyStringChecker.fileExists(media.filePath)
                if (!(exists && allFilesExist)) {
                    allFilesExist = false
                }
                sb.append(
                    "index = $i, path = ${media.filePath}, file status: $exists \n"
                )
                audioFilePaths[i] = media.filePath
                clipStarts[i] = media.cutStartTime
                // The end is the start plus the duration. For example, cutStartTime 2000 and
                // cutDuration 3000 give clipEnds 5000.
                clipEnds[i] = media.cutStartTime + media.cutDuration
                clipSpeeds[i] = media.speed
            }
            // Both range values are -1 whatever the input.
            outputRange[0] = -1L
            outputRange[1] = -1L
            return allFilesExist
        }

        @JvmStatic
        fun buildAutoCutMediaList(model: VideoPublishEditModel): List<AutoCutMediaModel> {
            // A null nleData gives an empty list.
            val rawList = model.nleData?.let { data ->
                NleLogger.setLogLevel(2)
                // The editor receives the NLE data, and these calls run in this order before the
                // draft is read. A null draft gives an empty list.
                val editor = NleEditorFactory.createEditor()
                editor.LJIIL(data)
                editor.LIZJ()
                editor.LJ()
                val draft = editor.LJIIIIZZ()
                draft?.let { d ->
                    val mediaList = ArrayList<AutoCutMediaModel>()
                    // Null tracks give an empty list. The slots of each track are copied into a
                    // list before they are walked.
                    d.tracks?.forEach { track ->
                        val slots = ArrayList<NLETrackSlot>()
                        track.LJIILLIIL().forEach { slot -> slots.add(slot) }
                        slots.forEach { slot ->
                                val seg = slot.LJIJJLI()
                                // Only segments whose resource type is VIDEO or IMAGE are turned
                                // into media models.
                                if (seg != null &&
                                    (seg.LIZIZ()?.LJFF() == AudioResourceType.VIDEO ||
                                        seg.LIZIZ()?.LJFF() == AudioResourceType.IMAGE)
                                ) {
                                    val video = NLESegmentVideo.LJJIIZ(seg)
                                    video?.let { vd ->
                                        mediaList.add(
                                            AutoCutMediaModel(
                                                vd.LIZIZ()?.LIZJ() ?: "",
                                                null,
                                                "",
                                                0,
                                                0,
                                                vd.LIZIZ()?.LJFF() == AudioResourceType.VIDEO,
                                                0L,
                                                vd.LJIJ() / 1000,
                                                (vd.LJIIZILJ() - vd.LJIJ()) / 1000,
                                                1.0f,
                                                false,
                                                "",
                                                null
                                            ).apply {
                                                // Only VIDEO segments take the segment's own speed.
                                                // Image entries keep the speed set by the
                                                // constructor.
                                                if (seg.LIZIZ()?.LJFF() == AudioResourceType.VIDEO) {
                                                    speed = vd.speed
                                                    speed = vd.speed
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                    }
                    // distinctBy keeps the first entry for each file path, so a file used by
                    // several clips contributes only its first clip.
                    mediaList.distinctBy { media -> media.filePath }.toTypedArray()
                }?.toList()
            } ?: emptyList()

            // Image entries are dropped here through isVideoType, so only video clips reach the
            // audio arrays.
            return rawList.filter { media -> media.isVideoType }
        }
    }
}
