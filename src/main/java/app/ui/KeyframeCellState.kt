/*
 * Diff item for a search keyframe cell, identified by its point's start second and compared by
 * selection alone.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint
import kotlinx.coroutines.Deferred

data class KeyframeCellState(val imageDeferJob: Deferred<Bitmap>?, val keyPoint: SearchKeyFramePoint, var isSelected: Boolean) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other is KeyframeCellState && keyPoint.secondStart == other.keyPoint.secondStart
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other is KeyframeCellState && isSelected == other.isSelected
    }

    override fun getChangePayload(other: DiffItem): Any? {
        // Since contents differ only by selection, the other cell's flag is enough as the payload.
        return if (other is KeyframeCellState) other.isSelected else null
    }
}
