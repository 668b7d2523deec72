/*
 * Holds a serializable snapshot of playback progress: item index, progress value, video position,
 * total play time, play order and summed video length. Equality is decided by comparing the text
 * that toString builds, not field by field.
 */
package app.ui

import java.io.Serializable

data class PlayProgressInfo(
    val index: Int,
    val progress: Float,
    val videoPosition: Int,
    val totalPlayTime: Int,
    val playOrder: Int,
    val videoLengthSum: Int
) : Serializable {

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String {
        // videoPosition is not part of the text, so it does not affect equals either
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("index=").append(index)
                .append(",progress=").append(progress)
                .append(",totalPlayTime=").append(totalPlayTime)
                .append(",playOrder=").append(playOrder)
                .append(",videoLengthSum=").append(videoLengthSum)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PlayProgressInfo) return false
        // For example, two instances that both print progress=0.5 and match on index,
        // totalPlayTime, playOrder and videoLengthSum are equal even when their videoPosition
        // values differ.
        return toString() == other.toString()
    }
}
