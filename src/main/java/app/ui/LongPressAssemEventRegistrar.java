package app.ui;

import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerLongPressAssem;

import java.util.ArrayList;

/**
 * Bind adds the assem to the player's listener list and show adds it only if it is absent,
 * so it is listed once; prepare adds nothing.
 */
public final class LongPressAssemEventRegistrar implements VideoItemListener {
    public final VideoPlayerLongPressAssem assem;

    @Override
    public final void onItemPrepared(AwemeItem awemeItem) {
    }

    public LongPressAssemEventRegistrar(VideoPlayerLongPressAssem videoPlayerLongPressAssem) {
        this.assem = videoPlayerLongPressAssem;
    }

    @Override
    public final void onItemBound(AwemeItem awemeItem) {
        ((ArrayList) awemeItem.playerView.listeners).add(this.assem);
    }

    @Override
    public final void onItemShown(AwemeItem awemeItem) {
        if (!((ArrayList) awemeItem.playerView.listeners).contains(this.assem)) {
            ((ArrayList) awemeItem.playerView.listeners).add(this.assem);
        }
    }
}
