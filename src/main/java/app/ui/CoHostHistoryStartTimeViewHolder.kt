/*
 * Formats a session header from a MatchSummaryItem: the session start time, followed by one count
 * string when a count is positive.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class CoHostHistoryStartTimeViewHolder(view: View) : BaseViewHolder<MatchSummaryItem>(view) {

    private val timeText by lazy { view.findViewById<TextView>(R.id.time_text) }

    override fun getName(): String = "CoHostHistoryStartTimeViewHolder"

    override fun bind(payloads: MutableList<Any>?, position: Int, item: MatchSummaryItem?) {
        item!!

        // A positive matchCount wins even when takeTheStageCount is also positive. For example, 3
        // matches and 2 stage sessions give the time, " | " and the match string formatted with 3.
        // When both counts are zero or negative, only the time is shown.
        timeText?.text = when {
            item.matchCount > 0 -> buildString {
                append(Clock.formatTime(item.sessionStartMs))
                append(" | ")
                append(
                    DisplayUtils.getStringResource(R.string.usd)
                        .format(item.matchCount)
                )
            }
            item.takeTheStageCount > 0 -> buildString {
                append(Clock.formatTime(item.sessionStartMs))
                append(" | ")
                append(
                    DisplayUtils.getStringResource(R.string.usk)
                        .format(item.takeTheStageCount)
                )
            }
            else -> Clock.formatTime(item.sessionStartMs)
        }
    }
}
