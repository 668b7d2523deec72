/*
 * Keeps an in-memory set of AVMusic clones that later code looks up by music id, so a music can be
 * rebuilt from an id alone. cacheMusic adds a clone the first time an id is seen and afterwards
 * only replaces that entry's extend-music list. findCachedMusic searches the set linearly by id.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic

object MusicCache {
    // 缓存的音乐集合
    private val cachedMusics = mutableSetOf<AVMusic>()

    /**
     * 缓存音乐
     * @param music 要缓存的音乐
     */
    fun cacheMusic(music: AVMusic) {
        val existedMusic = findCachedMusic(music.getMusicId())
        if (existedMusic == null) {
            // 深拷贝
            val cloneAVMusic = music.clone()?.also {
                it.musicStartFromCut = 0
                copyExtendMusics(music, it)
            }
            if (cloneAVMusic != null) {
                cachedMusics.add(cloneAVMusic)
            }
        } else {
            // For an id that is already cached, the stored entry keeps its other fields and only
            // its extend-music list is replaced.
            copyExtendMusics(music, existedMusic)
        }
    }

    /**
     * 将新音乐的扩展音乐列表拷贝到目标音乐
     * @param newMusic 新音乐
     * @param targetMusic 目标音乐
     */
    fun copyExtendMusics(newMusic: AVMusic, targetMusic: AVMusic) {
        // A null source list sets the target's list to null rather than keeping the old one.
        // Entries whose clone is null are dropped, so the target list can be shorter than the
        // source list.
        val extendMusicList = newMusic.getExtendMusicList()
        val extendMusics = if (extendMusicList != null) {
            ArrayList<AVMusic>().apply {
                extendMusicList.forEach { extendMusic ->
                    val cloneAVMusic = extendMusic.clone()?.also {
                        it.musicStartFromCut = 0
                    }
                    if (cloneAVMusic != null) {
                        add(cloneAVMusic)
                    }
                }
            }
        } else null

        targetMusic.setExtendMusicList(extendMusics)
    }

    /**
     * 根据音乐ID查找缓存的音乐
     * @param musicId 音乐ID
     * @return 找到的音乐，如果没找到返回null
     */
    fun findCachedMusic(musicId: String?): AVMusic? {
        // A null or empty id never matches, even if a cached music carries such an id.
        return if (cachedMusics.isEmpty() || musicId.isNullOrEmpty()) null else cachedMusics.find {
            it.getMusicId() == musicId
        }
    }
}
