/*
 * A trailing show-all entry carrying the response, ids and enter_from. As a data class, entries
 * with equal fields count as the same item with the same contents.
 */
package app.ui

import com.ss.android.ugc.aweme.mix.model.MixListResponse

data class PlayListShowAllItem(
    val mixListResponse: MixListResponse?,
    val uid: String?,
    val secUid: String?,
    val enterFrom: String
): DiffItem2 {
    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }
}
