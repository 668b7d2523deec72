/*
 * Wraps a feedback option for list diffing: item identity and content checks both use data-class
 * equality over both fields, and no change payload is ever produced.
 */
package app.ui

import com.ss.android.ugc.aweme.config.FeedbackOptionValue
import com.ss.android.ugc.aweme.shortvideo.eventtrack.HashTagMobHelper

data class HashtagFeedbackItem(val feedbackItemValue: FeedbackOptionValue?, val mobHelper: HashTagMobHelper?) : DiffItem {
    override fun areContentsTheSame(item: DiffItem): Boolean {
        return item == this
    }

    override fun areItemTheSame(item: DiffItem): Boolean {
        return item == this
    }

    override fun getChangePayload(item: DiffItem): Any? {
        return null
    }
}
