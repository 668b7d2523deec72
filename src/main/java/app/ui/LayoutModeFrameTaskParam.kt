/*
 * Value object describing one layout-mode frame upload: a main video and its duration, an optional
 * extracted-frames model, and extra video and image paths. It offers two kinds of sameness.
 * isSameParam is looser. equals and hashCode also compare endTime and the whole
 * extractFramesModel.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel

/**
 * isSameParam ignores endTime and compares the model only by allFrames, so params differing just
 * in end time count as the same; a null model matches another null model or one whose allFrames is
 * null.
 */
class LayoutModeFrameTaskParam(val videoPath: String, val endTime: Long, val extractFramesModel: ExtractFramesModel?, val videoPathList: List<String>, val imagePathList: List<String>, val videoDurationMs: Long) : UploadTaskParam() { override fun isSameParam(other: UploadTaskParam): Boolean { return when (other) {
            this -> true
            !is LayoutModeFrameTaskParam -> false
            else -> videoPath == other.videoPath && startTime == other.startTime && extractFramesModel?.allFrames == other.extractFramesModel?.allFrames && videoPathList == other.videoPathList && imagePathList == other.imagePathList && videoDurationMs == other.videoDurationMs
    }
    }

    /**
     * Fixed at 0, so startTime comparisons never tell two params apart.
     */
    val startTime: Long = 0L
    override fun equals(other: Any?): Boolean { if (this === other) return true
        if (other !is LayoutModeFrameTaskParam) return false
        if (videoPath != other.videoPath) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (extractFramesModel != other.extractFramesModel) return false
        if (videoPathList != other.videoPathList) return false
        if (imagePathList != other.imagePathList) return false
        if (videoDurationMs != other.videoDurationMs) return false
        return true }
    override fun toString(): String { return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LayoutModeUploadFrameTaskParam(videoPath=").append(videoPath).append(", startTime=").append(startTime).append(", endTime=").append(endTime).append(", extractFramesModel=").append(extractFramesModel).append(", videoPathList=").append(videoPathList).append(", imagePathList=").append(imagePathList).append(", videoDurationMs=").append(videoDurationMs).append(')')) }
    override fun hashCode(): Int { var result = videoPath.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        // A null model hashes to 0 via Kotlin's nullable hashCode, keeping this consistent with
        // equals.
        result = 31 * result + extractFramesModel.hashCode()
        result = 31 * result + videoPathList.hashCode()
        result = 31 * result + imagePathList.hashCode()
        result = 31 * result + videoDurationMs.hashCode()
        return result }
}
