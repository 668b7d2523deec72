/*
 * Two-argument function that, for a true flag, hands a PostPlayerRunnable holding the assem to
 * MainThreadDispatcher along with the assem's player.
 */
package app.ui;

import app.runnable.PostPlayerRunnable;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerPostRunnableAction extends LambdaBase implements Function2 {

    public PlayerPostRunnableAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object state, Object pause) {
        VideoMusicTitleAssem action = (VideoMusicTitleAssem) state;
        if ((Boolean) pause) {
            // Unlike the pause and resume actions, the player is not called directly here.
            MainThreadDispatcher.dispatch(action.player, new PostPlayerRunnable(action, 112));
        }
        return Unit.INSTANCE;
    }

}
