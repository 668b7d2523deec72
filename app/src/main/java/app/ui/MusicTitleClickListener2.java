/*
 * Click listener that passes each click, together with the clicked view, to the handleClick method
 * of the title assem captured at construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

public final class MusicTitleClickListener2 implements View.OnClickListener {
    public final VideoMusicTitleAssem assem;

    @Override
    public final void onClick(View view) {
        assem.handleClick(view);
    }

    public MusicTitleClickListener2(VideoMusicTitleAssem assem) {
        this.assem = assem;
    }
}
