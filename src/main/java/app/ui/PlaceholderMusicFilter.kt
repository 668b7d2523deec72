/*
 * Builds the placeholder part of the music list. It returns the current music marked as selected
 * followed by a no-fill placeholder entry, or the placeholder alone when there is no current music
 * and a setting allows it. It returns nothing when the smart-extend or unlimited-only rules apply
 * or the current music is excluded.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class PlaceholderMusicFilter(
    override val diContainer: DiContainer
) : MusicListSource(), DiContainerOwner {
    
    private val params: InitParams by diInject()
    private val musicLogicPresenter: IMusicLogicPresenter by diInject()
    
    override fun getMusicList(): List<MusicModel> {
        val result = mutableListOf<MusicModel>()
        
        // Only filled when neither smart extend nor unlimited-only applies, or when replacing music in unlimited-only mode
        if ((params.smartExtendEnabled || params.musicConfigProvider.invoke().unlimitedOnly) &&
            (!params.musicConfigProvider.invoke().isReplaceMusic() || !params.musicConfigProvider.invoke().unlimitedOnly)) {
            return result
        }
        
        val handleNoFill = {
            result.add(MusicModel().apply { isNoFillPlaceholder = true })
        }
        
        val avMusic = musicLogicPresenter.musicState.getCurrentMusic().extractAVMusic()
        if (avMusic != null) {
            val musicModel = avMusic.toMusicModel()
            if (musicModel != null) {
                // Strip music gives an empty list; it does not fall through to the
                // placeholder-only branch.
                if (!musicModel.isStripMusic) {
                    // This reduces to multi-music from a template while search is hidden, which
                    // gives an empty list.
                    if (musicModel.isMultiMusicFromTemplate() &&
                        (!musicModel.isMultiMusicFromTemplate() || !params.showSearch)) {
                        return result
                    }
                    
                    musicModel.isSelected = true
                    result.add(musicModel)
                    handleNoFill()
                }
                return result
            }
        }
        
        // This is reached when there is no current music or it converts to no music model. The
        // setting decides whether a lone placeholder is added.
        if (SettingsManager2.getPrimaryProvider().getBooleanSetting(
                31744,
                "studio_adapter_no_fill_capsule_in_panel_opt",
                true, true)) {
            handleNoFill()
            return result
        }
        return result
    }
}
