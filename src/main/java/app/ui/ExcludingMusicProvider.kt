/*
 * Returns the preloaded music entries from the init params, leaving out any entry whose id matches
 * the vertical view's selected music or MusicApplier.appliedMusicId.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class ExcludingMusicProvider(
    override val diContainer: DiContainer
) : MusicListSource(), DiContainerOwner {
    
    private val params: InitParams by diInject()
    private val verticalMusicView: VerticalMusicView by diInject()
    
    override fun getMusicList(): List<MusicModel> {
        val result = mutableListOf<MusicModel>()
        val cacheConfig = params.preloadedMusic
        
        // A null preloaded list gives an empty result.
        cacheConfig?.forEach { entry ->
            val entryMusicId = entry.musicId
            val currentMusic = verticalMusicView.selectedMusic
            if (entryMusicId != currentMusic?.musicId && entryMusicId != MusicApplier.appliedMusicId) {
                result.add(entry)
            }
        }
        
        return result
    }
}
