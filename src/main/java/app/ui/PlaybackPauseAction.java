/*
 * Two-argument function that, when the Boolean flag is true, calls MainThreadDispatcher.cancel for
 * the assem's player and then pauses it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybackPauseAction extends LambdaBase implements Function2 {

    public PlaybackPauseAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object state, Object pause) {
        VideoMusicTitleAssem action = (VideoMusicTitleAssem) state;
        if ((Boolean) pause) {
            // cancel runs before the null check and so may receive null.
            MainThreadDispatcher.cancel(action.player);
            MusicPlayerController2 player = action.player;
            if (player != null) {
                player.pause();
            }
        }
        return Unit.INSTANCE;
    }

}
