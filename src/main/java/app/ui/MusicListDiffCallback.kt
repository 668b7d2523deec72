/*
 * Decides how an old and a new list of music items differ for a list diff. Two rows are the same
 * item when their musicId values match. Their contents match only when the old row's selected flag
 * agrees with whether the new row is the given music and their collectionType values are equal.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class MusicListDiffCallback(val oldItems: List<MusicModel>, val newItems: List<MusicModel>, val adapter: MusicListAdapter, val music: AVMusic) : DiffCallbackBase2() {
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldMusic = ListProtector.get(oldItems, oldPosition)
        val newMusic = ListProtector.get(newItems, newPosition)
        // A row whose selection changes relative to music is reported as changed and rebound, even
        // when nothing else about it changed.
        return oldMusic.isSelected == MusicListAdapter.isSameMusic(newMusic, music) && oldMusic.collectionType == newMusic.collectionType
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        // Only musicId is compared, so two entries with the same id are treated as the same row.
        return ListProtector.get(oldItems, oldPosition).musicId == ListProtector.get(newItems, newPosition).musicId
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }
}
