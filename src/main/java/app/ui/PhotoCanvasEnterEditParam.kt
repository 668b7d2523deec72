/*
 * Carries the inputs for entering photo canvas editing and gives them hand-written value
 * semantics. equals, hashCode and toString all cover the seven constructor properties plus
 * needWaitMusic in the same order. Two instances are equal only when all eight fields are equal,
 * and equal instances hash alike.
 */
package app.ui

import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import dmt.av.video.SingleImageCoverBitmapData

/**
 * Parameters for entering photo canvas editing.
 */
class PhotoCanvasEnterEditParam(
    val coreParam: RecordingState2,
    val filePath: String,
    val mediaModel: MediaModel?,
    val singleImageCoverBitmapData: SingleImageCoverBitmapData?,
    val canvasVideoData: CanvasVideoData,
    val isFromUpload: Boolean,
    val finishListener: ((Boolean) -> Unit)?
) {
    /**
     * Always false and not settable, so it never makes two instances differ, yet it still takes
     * part in equals, hashCode and toString.
     */
    val needWaitMusic: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoCanvasEnterEditParam) return false

        if (coreParam != other.coreParam) return false
        if (filePath != other.filePath) return false
        if (needWaitMusic != other.needWaitMusic) return false
        if (mediaModel != other.mediaModel) return false
        if (singleImageCoverBitmapData != other.singleImageCoverBitmapData) return false
        if (canvasVideoData != other.canvasVideoData) return false
        if (isFromUpload != other.isFromUpload) return false
        // The listener is compared with its own equals, so the result depends on how that function
        // object defines equality.
        if (finishListener != other.finishListener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coreParam.hashCode()
        result = 31 * result + filePath.hashCode()
        // The running result is multiplied by 31 before adding this field, and false contributes
        // Boolean's hash, 1237 on the JVM; null nullable fields below contribute 0.
        result = 31 * result + needWaitMusic.hashCode()
        result = 31 * result + (mediaModel?.hashCode() ?: 0)
        result = 31 * result + (singleImageCoverBitmapData?.hashCode() ?: 0)
        result = 31 * result + canvasVideoData.hashCode()
        result = 31 * result + isFromUpload.hashCode()
        result = 31 * result + (finishListener?.hashCode() ?: 0)
        return result
    }

    /**
     * Produces the data-class style text PhotoCanvasEnterEditParam(coreParam=…, filePath=…, …,
     * finishListener=…), with null fields printed as null.
     */
    override fun toString() = buildString {
        append("PhotoCanvasEnterEditParam(coreParam=")
        append(coreParam)
        append(", filePath=")
        append(filePath)
        append(", needWaitMusic=")
        append(needWaitMusic)
        append(", mediaModel=")
        append(mediaModel)
        append(", singleImageCoverBitmapData=")
        append(singleImageCoverBitmapData)
        append(", canvasVideoData=")
        append(canvasVideoData)
        append(", isFromUpload=")
        append(isFromUpload)
        append(", finishListener=")
        append(finishListener)
        append(')')
    }
}
