package app.ui

import com.ss.android.ugc.aweme.dsp.experiment.mymusic.MyMusicExpConfigModel
import kotlin.jvm.internal.AFwS182S0000000_8

object MyMusicLibraryConfig {
    val musicLibraryConfig = MyMusicExpConfigModel(
        "aweme://music/library/external?music_tag=1",
        "aweme://music/library/external?music_tag=1",
        2,
    )

    val musicLibraryLazy = LazyFactory2.createLazy(
        AFwS182S0000000_8.`get$arr$`(337)
    )
}
