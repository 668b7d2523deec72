/*
 * Serializable list item for a reported music cell and its review status. Both equality and diff
 * identity use only the music id, so items with the same id but different statuses are equal. The
 * contents check also compares the status, so a status change shows up as a content change.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.report.ReportReviewStatus
import java.io.Serializable

data class ReportMusicItem(
    val musicItem: MusicCellData,
    val reportReviewStatus: ReportReviewStatus
) : DiffItem2, Serializable {

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        if (item is ReportMusicItem) {
            return (item.musicItem.musicModel.musicId == musicItem.musicModel.musicId) &&
                (item.reportReviewStatus == reportReviewStatus)
        }
        // A DiffItem2 of another type is compared with equals, which here falls back to
        // super.equals.
        return item == this
    }

    override fun areItemTheSame(item: DiffItem2): Boolean {
        if (item is ReportMusicItem) {
            return item.musicItem.musicModel.musicId == musicItem.musicModel.musicId
        }
        return item == this
    }

    override fun equals(other: Any?): Boolean {
        if (other is ReportMusicItem) {
            return other.musicItem.musicModel.musicId == musicItem.musicModel.musicId
        }
        return super.equals(other)
    }

    /**
     * A null payload means no partial-update data is given for a changed item.
     */
    override fun getChangePayload(item: DiffItem2): Any? = null

    override fun hashCode(): Int {
        return musicItem.musicModel.musicId.hashCode()
    }
}
