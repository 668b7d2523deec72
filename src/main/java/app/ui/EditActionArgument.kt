/*
 * Bundles the recorder and the video and audio state captured at record time into one immutable
 * value with data-class equality, so an edit action takes it as a single argument.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

internal data class EditActionArgument(
    val recordComponentModel: CameraRecorder,
    val videoConcatTime: Long,
    val shortVideoContext: ShortVideoContext,
    val cameraPosition: Int,
    val bean: AVMusicWaveBean?,
    val recordData: MultiEditVideoStatusRecordData?,
    val videoPath: String,
    val audioPath: String
)
