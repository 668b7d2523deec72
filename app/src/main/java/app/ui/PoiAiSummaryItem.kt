/*
 * Wraps an Aweme as a diffable list item; identity and content checks both use data-class
 * equality, which defers to Aweme's own equals.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class PoiAiSummaryItem(
    val data: Aweme
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
