/*
 * Wraps an Aweme as a diffable item; identity and content checks both compare only the aid, so
 * other field changes never register, and no change payload is produced.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class RecUserVideoItem(val aweme: Aweme) : DiffItem2 {
    override fun areItemTheSame(diffItem: DiffItem2): Boolean =
        aweme.aid == (diffItem as? RecUserVideoItem)?.aweme?.aid

    override fun areContentsTheSame(diffItem: DiffItem2): Boolean =
        aweme.aid == (diffItem as? RecUserVideoItem)?.aweme?.aid

    override fun getChangePayload(diffItem: DiffItem2): Any? = null
}
