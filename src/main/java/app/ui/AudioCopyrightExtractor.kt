package app.ui

import com.bytedance.ies.nle.editor_jni.NLEError
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.ss.android.vesdk.VEUtils
import java.util.ArrayList
import kotlinx.coroutines.runBlocking

class AudioCopyrightExtractor(
    private val workspace: EditAudioCopyrightDetectComponent
) : TextProvider {
    override fun getText(): String {
        return try {
            // When the editor state holds no value, model is null and the final export step
            // returns an empty string.
            val model = workspace.editPreviewApi.editorStateHolder.value
                ?.resolveNode()
                ?.let { NLEModel.dynamicCast(it.deepClone()) }
            if (SettingsManager.INSTANCE.getIntSetting(
                    31744,
                    0,
                    "enable_audio_copyright_duration_optimize",
                    true
                ) == 1 && workspace.isPureVideoTrack(model)
            ) {
                val tempAudioDir = ServiceLocator.getInstance().appServices.pathService
                    .resolvePath(
                        workspace.model.creativeInfo,
                        CacheDirectoryType.AUDIO_COPYRIGHT_DETECT,
                        "",
                        true
                    )
                val allFiles = ArrayList<String>()
                // Only the first slot of the main track is used; an empty slot list or a null
                // input file falls through to the later strategies.
                model?.getMainTrack()?.LJIILLIIL()?.let { slots ->
                    if (!slots.isEmpty()) {
                        val inputFile = slots[0].LJIJJLI()?.LIZIZ()?.LIZJ()
                        if (inputFile != null) {
                            val ret: Int
                            // This branch sets ret to 0 without reading a result from
                            // detachAudioFromVideos, so reaching it returns the temp wav path.
                            if (detachAudioSetting.value) {
                                val tempAudio = ServiceLocator.getInstance().appServices.pathService
                                    .resolvePath(
                                        workspace.model.creativeInfo,
                                        CacheDirectoryType.AUDIO_COPYRIGHT_DETECT,
                                        "audio_temp.wav",
                                        true
                                    )
                                VEUtils.detachAudioFromVideos(
                                    tempAudio, arrayOf(inputFile),
                                    longArrayOf(-1.toLong()), longArrayOf(-1.toLong()),
                                    -1.toLong(), -1.toLong(), floatArrayOf(1.0f),
                                    1, 128000, 8000
                                )
                                allFiles.add(tempAudio)
                                ret = 0
                            } else {
                                // getFileAudio is given tempAudioDir and allFiles; only a zero ret
                                // with at least one collected path ends the method here.
                                ret = VEUtils.getFileAudio(inputFile, tempAudioDir, allFiles)
                            }
                            if (ret == 0 && allFiles.isNotEmpty()) {
                                return allFiles[0]
                            }
                        }
                    }
                }
            }
            if (SettingsManager.INSTANCE.getIntSetting(
                    31744,
                    0,
                    "enable_audio_copyright_duration_optimize_2",
                    true
                ) == 1 && workspace.hasNoAudioTrack(model)
            ) {
                // runBlocking holds the calling thread until AudioPathExtractor finishes; an empty
                // result falls through to the full export.
                val result = runBlocking { AudioPathExtractor(workspace, model).invoke() }
                if (result.isNotEmpty()) {
                    return result
                }
            }
            // The filter returns true for every track, so no track is excluded from the export
            // below.
            val allAudioTracks: (NLETrack) -> Boolean = { true }
            val tempAudioFile = ServiceLocator.getInstance().appServices.pathService
                .resolvePath(
                    workspace.model.creativeInfo,
                    CacheDirectoryType.AUDIO_COPYRIGHT_DETECT,
                    "originalAudio.wav",
                    true
                )
            model?.let {
                val ret = NLEExportHelper.export(
                    tempAudioFile, it, null, allAudioTracks, 1, 131072,
                    16000
                )

                // Only NLEError.SUCCESS returns the wav path; any other code gives an empty
                // string.
                if (ret == NLEError.SUCCESS) {
                    tempAudioFile
                } else {
                    ""
                }
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
