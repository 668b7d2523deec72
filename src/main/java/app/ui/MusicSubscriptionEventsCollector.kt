/*
 * Reacts to a list un-highlight event. It acts only when the state's unHighlightSuccessEvent list
 * is non-empty, the current music has an id, and playState is not PlayState4.DEFAULT; it then
 * calls updateFlag(true) as the existing comment describes. A TraceSection brackets the whole
 * check.
 */
package app.ui

import com.ss.android.ugc.aweme.music.assem.list.MusicListComposableAssem
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

suspend fun MusicSubscriptionEventsCollector(state: OriginMusicListState, vm: MusicListComposableAssem) {
    TraceSection.begin(
        "MusicListComposableAssem@c9b0.HandleSubscriptionEvents\$1\$1"
    )
    val listOrNull: List<MusicListEntry>? = state.getListState().unHighlightSuccessEvent
    if (listOrNull != null && listOrNull.isNotEmpty()) {
        val suspendedVar: MusicModel? = vm.getListViewModel().currentMusic
        val id = suspendedVar?.musicId
        if (suspendedVar == null || id == null) {
            // The trace section is ended before this early return so that each begin is matched by
            // an end.
            TraceSection.end("MusicListComposableAssem@c9b0.HandleSubscriptionEvents\$1\$1")
            return
        }
        if (vm.getListViewModel().playState != PlayState4.DEFAULT) {
            // Set the flag only when the current music is not among the listed items
            if (listOrNull.none { it is MusicItem && it.musicModel.musicId == id }) {
                vm.getListViewModel().updateFlag(true)
            }
        }
    }
    TraceSection.end("MusicListComposableAssem@c9b0.HandleSubscriptionEvents\$1\$1")
}
