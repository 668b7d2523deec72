/*
 * On a user chip selection, stores the chosen chip's text as the emoji key and scrolls the list to
 * the group title with that text.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.inbox.bulletin.assem.emojiselect.BulletinEmojiSelectSheetListAssem

class BulletinEmojiSelectScroller(val assem: BulletinEmojiSelectSheetListAssem) : OnStateChangeListener {
    override fun onStateChanged(indexInGroup: Int, fromUser: Boolean, event: ChipSelectionEvent?) {
        // Selection changes not made by the user are ignored.
        if (!fromUser) return

        val chipList = assem.emojiSelectListener?.chips
        val selectedChip = chipList?.let { Grid311.getOrNull(indexInGroup, it) }
        assem.emojiKey = (selectedChip?.text ?: "") as String

        if (event is ChipUserSelectEvent && selectedChip != null) {
            val targetTitle = selectedChip.text ?: return
            // Every title item whose text matches is scrolled to with offset 0, which puts it at
            // the top of the list; if none matches, no scroll happens.
            assem.emojiSelectListener?.diffItems?.forEachIndexed { index, bulletinSelectItem ->
                if (bulletinSelectItem is BulletinSelectGroupTitleItem && bulletinSelectItem.groupTitle == targetTitle) {
                    ((assem.recyclerView.value as RecyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                }
            }
        }
    }
}
