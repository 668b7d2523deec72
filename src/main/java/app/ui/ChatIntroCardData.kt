/*
 * A diffable card with an optional image and intro text; it has no change payload.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class ChatIntroCardData(
    val image: UrlModel?,
    val introContent: String
) : DiffItem {
    /**
     * Full equality, so new text or a new image counts as another item.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
