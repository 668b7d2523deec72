package app.ui;

import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerLongPressAssem;

import java.util.ArrayList;

/**
 * Bind and show each add the assem to the player's listener list; an ArrayList keeps both adds,
 * and prepare adds nothing.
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
        ((ArrayList) awemeItem.playerView.listeners).add(this.assem);
    }
}
