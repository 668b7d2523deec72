/*
 * Mirror of PlaybackPauseAction that resumes instead: for a true flag it calls
 * MainThreadDispatcher.cancel with the player, then resumes a non-null player.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybackResumeAction extends LambdaBase implements Function2 {

    public PlaybackResumeAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object state, Object resume) {
        VideoMusicTitleAssem action = (VideoMusicTitleAssem) state;
        // A false flag does nothing; a null flag throws when unboxed.
        if ((Boolean) resume) {
            MainThreadDispatcher.cancel(action.player);
            MusicPlayerController2 player = action.player;
            if (player != null) {
                player.resume();
            }
        }
        return Unit.INSTANCE;
    }

}
