package app.ui

import com.ss.android.ugc.aweme.music.v2.MusicDetailFragment
import com.ss.android.ugc.aweme.music.v2.assem.button.MusicDetailHeaderBtnsAssem
import kotlin.jvm.internal.AFwS248S0000000_19
import kotlin.jvm.internal.AwS581S0100000_19
import kotlin.jvm.internal.Ref

/**
 * Configures the header action buttons of the music detail page.
 */
class MusicDetailHeaderActionsInit(
    val preSaveToDsp: Boolean,
    val showAddSongToDspButton: Boolean,
    val addSongToDspButtonShow: Ref.BooleanRef,
    val playFullSong: Boolean,
    val favorite: Boolean,
    val fragment: MusicDetailFragment,
) : (AssemBuilder) -> Unit {

    override fun invoke(receiver: AssemBuilder) {
        receiver.assemClass = MusicDetailHeaderBtnsAssem::class
        if (preSaveToDsp) {
            receiver.addBlock("pre_save_to_dsp", AFwS248S0000000_19.`get$arr$`(786))
        } else if (showAddSongToDspButton) {
            receiver.addBlock("add_song_to_dsp", AFwS248S0000000_19.`get$arr$`(790))
            addSongToDspButtonShow.element = true
        } else if (playFullSong) {
            receiver.addBlock("play_full_song", AFwS248S0000000_19.`get$arr$`(792))
        }
        if (favorite) {
            receiver.addBlock("favorite", AwS581S0100000_19(fragment, 628))
        }
    }
}
