/*
 * Holds a local video path and end time; isSameParam matches on path and the fixed zero startTime,
 * ignoring endTime.
 */
package app.ui

class LocalVideoFrameParam(val videoPath: String, val endTime: Long) : UploadTaskParam() { override fun isSameParam(other: UploadTaskParam): Boolean { return when (other) {
            this -> true
            !is LocalVideoFrameParam -> false
            else -> videoPath == other.videoPath && startTime == other.startTime
    }
    }

    val startTime: Long = 0L
}
