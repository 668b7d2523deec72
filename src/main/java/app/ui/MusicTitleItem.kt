/*
 * A list item holding a string resource id for its title. Diffing treats it as the same item with
 * the same contents as an equal item or a MusicPlayScreenItem whose nameRes matches, and it never
 * gives a change payload.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class MusicTitleItem(
    val name: Int = R.string.sr5
) : DiffItem {
    override fun getChangePayload(newItem: DiffItem): Any? = null
    override fun areContentsTheSame(otherItem: DiffItem): Boolean {
        return if (otherItem is MusicPlayScreenItem) {
            otherItem.nameRes == name
        } else {
            otherItem == this
        }
    }

    override fun areItemTheSame(otherItem: DiffItem): Boolean {
        return if (otherItem is MusicPlayScreenItem) {
            otherItem.nameRes == name
        } else {
            otherItem == this
        }
    }
}
