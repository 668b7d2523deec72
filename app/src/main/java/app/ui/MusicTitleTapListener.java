/*
 * Click listener that passes each click, with the clicked view, to the captured title assem's
 * handleClick.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

public final class MusicTitleTapListener implements View.OnClickListener {
    public final VideoMusicTitleAssem assem;

    @Override
    public final void onClick(View v) {
        assem.handleClick(v);
    }

    public MusicTitleTapListener(VideoMusicTitleAssem assem) {
        this.assem = assem;
    }
}
