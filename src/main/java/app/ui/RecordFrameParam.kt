/*
 * Wraps an optional ExtractFramesModel and an optional list of recorded segments. isEqualTo
 * decides whether two such params describe the same frames, and the segments take no part in that
 * decision.
 */
package app.ui

import X._0zQT
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel
import com.ss.android.ugc.aweme.shortvideo.model.FrameItem

class RecordFrameParam(val model: ExtractFramesModel?, val segments: List<MultiEditVideoSegmentRecordData>?) : UploadTaskParam() {
    override fun isEqualTo(other: UploadTaskParam): Boolean {
        val param = other as? RecordFrameParam
        return if (param == null) {
            false
        } else if (param === this) {
            true
        } else if (param.model == model) {
            true
        } else {
            // Two models count as equal when they share the same reference frame path.
            val frame: FrameItem? = model?.allFrames?.let { all -> _0zQT.LJJLIIIJJIZ(all) }
            val path: String? = frame?.path
            val frame2: FrameItem? = param.model?.allFrames?.let { all -> _0zQT.LJJLIIIJJIZ(all) }
            val path2: String? = frame2?.path
            path == path2
        }
    }

}
