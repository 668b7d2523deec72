/*
 * Wraps a Music for list diffing: identity and content both count as the same when the mid values
 * match, and no change payload is ever produced.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.Music

data class BulletinShareMusicSongItem(val music: Music) : DiffItem {
    override fun areItemTheSame(new: DiffItem): Boolean {
        return ((new) is BulletinShareMusicSongItem) && (new.music.mid == music.mid)
    }

    override fun areContentsTheSame(old: DiffItem): Boolean {
        return ((old) is BulletinShareMusicSongItem) && (old.music.mid == music.mid)
    }

    override fun getChangePayload(old: DiffItem): Any? {
        return null
    }
}
