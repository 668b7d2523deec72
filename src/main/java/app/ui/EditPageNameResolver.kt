/*
 * Turns an edit-page music origin into a page name for event reporting. `matches` admits only
 * inputs whose busFrom is "edit_music_panel", and `resolve` picks the name.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/** 仅匹配编辑页音乐面板来源。 */
class EditPageNameResolver : PageNameResolver2 {
    override fun matches(params: MusicOriginInput?): Boolean = params?.busFrom == "edit_music_panel"

    override fun resolve(params: MusicOriginInput?): String {
        // A null input gives an empty string.
        val input = params ?: return ""
        val isAiTab = input.tabName == MusicTab.TAB_AI.getStringValue()
        val isAiFavorite = input.musicModel?.musicItemType == MusicModel.MusicItemType.RECOMMENDED_FAV_MUSIC
        val isRecentTab = input.tabName == MusicTab.TAB_RECENT.getStringValue()
        val tabName = input.tabName
        // Branches are tried in order and the first match wins, so a meme song on the AI tab still
        // yields "create_or_edit_meme_song". Any input that matches no branch falls to the general
        // favourite name.
        return when {
            input.musicModel?.isMemeSong == true -> "create_or_edit_meme_song"
            isAiTab -> "edit_page_recommend"
            tabName == MusicTab.TAB_HOT.getStringValue() -> "edit_page_hot_music"
            isAiFavorite -> "edit_page_recommend_favourite_recommend"
            isRecentTab -> "edit_page_recent"
            input.favoriteTabName == FavoriteTabType.POST.getValue() -> "edit_page_recommend_favourite_video"
            else -> "edit_page_recommend_favourite"
        }
    }
}
