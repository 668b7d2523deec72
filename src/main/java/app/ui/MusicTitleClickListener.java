/*
 * Click listener that turns a tap on the music title into a VideoMusicClickEvent sent through the
 * assem's view model.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class MusicTitleClickListener implements View.OnClickListener {

    public final VideoMusicTitleAssem assem;

    public MusicTitleClickListener(VideoMusicTitleAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onClick(View view) {

        // Every field is read at click time, so the login state, story flag, enter-from value and
        // player source reflect the moment of the click, not the moment the listener was created.
        assem.getViewModel().sendEvent(new VideoMusicClickEvent(
                view.getContext(),
                view.getId(),
                assem.musicSource,
                assem.getEnterFrom(),
                ActivityLifecycleRegistry.INSTANCE.getLoginState(FragmentUtils2.getFragment(assem)),
                StoryFeedHelper.isStoryAweme(((VideoItemParams) ItemParamsProvider.getParams(assem)).getAweme()),
                false,
                null,
                assem.getPlayerSource(),
                1804
        ));

    }

}
