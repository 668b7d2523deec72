/*
 * Wraps a video as a list row for diffing, with flags marking the first and the last row. Rows
 * match when their videos are the same item, while contents match on a snapshot taken from the
 * video's position plus the two flags, so moving a row to or from an end rebinds it.
 */
package app.ui

/**
 * The snapshot defaults to video.position as it was when the row was built.
 */
data class CourseVideoListItem(
    val video: MusicPeelVideoItem,
    val isLastVideoItem: Boolean,
    val isFirstVideoItem: Boolean,
    val contentHashSnapshot: Int = video.position
) :
    DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return (other as? CourseVideoListItem)?.video?.let { video.isSameItem(it) } ?: false
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // A non-CourseVideoListItem gives null on the left, which never equals an Int, so the
        // result is false. Example: snapshots 3 and 3 with isLastVideoItem true against false make
        // the contents differ.
        return (other as? CourseVideoListItem)?.contentHashSnapshot == contentHashSnapshot
                &&
                (other as? CourseVideoListItem)?.isLastVideoItem == isLastVideoItem
                &&
                (other as? CourseVideoListItem)?.isFirstVideoItem == isFirstVideoItem
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    // The video itself is left out of the hash; only the snapshot and the position flags count.
    override fun hashCode(): Int {
        // Example: snapshot 2, last true, first false gives 17*31+2=529, then 529*31+1=16400, then
        // 16400*31+0=508400.
        var result = 17
        result = 31 * result + contentHashSnapshot
        result = 31 * result + if (isLastVideoItem) 1 else 0
        result = 31 * result + if (isFirstVideoItem) 1 else 0
        return result
    }
}
