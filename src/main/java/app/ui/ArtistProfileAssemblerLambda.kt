/*
 * Deferred setup step: when invoked with an Assembler, it makes two calls, each keyed on the
 * captured sheet fragment. The first receives an ArtistProfileAssemblerCallback built from the
 * captured video, music, owner list, entry values, display settings and the fragment itself.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.UncertMusicOwnerInfo
import com.ss.android.ugc.aweme.music.ui.artistprofile.ArtistProfileTuxSheetFragment
import kotlin.jvm.internal.AwS564S0100000_2

class ArtistProfileAssemblerLambda(
    val fragment: ArtistProfileTuxSheetFragment,
    val aweme: Aweme?,
    val music: Music?,
    val artistProfileList: List<UncertMusicOwnerInfo>,
    val enterType: String,
    val enterMethod: String,
    val showFollowButton: Boolean,
    val artistLabel: Int,
    val behindTheSongVideoType: Int,
    val view: View
) : LambdaBase(1), Function1<Assembler, Unit> {

    override fun invoke(assembler: Assembler) {
        assembler.ZF2(
            fragment,
            ArtistProfileAssemblerCallback(
                aweme, music, artistProfileList, enterType, enterMethod, showFollowButton,
                artistLabel, behindTheSongVideoType, fragment
            )
        )
        // Runs after the callback call and is built only from the captured view.
        assembler.mG2(fragment, AwS564S0100000_2(view, 545))
    }
}
