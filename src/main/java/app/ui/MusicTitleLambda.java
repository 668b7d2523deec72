/*
 * Zero-argument function that resolves the fragment hosting the held VideoMusicTitleAssem and asks
 * the story camera helper for that fragment's story camera ability, each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MusicTitleLambda extends Lambda implements Function0 {

    public final VideoMusicTitleAssem assem;

    @Override
    public final Object invoke() {
        return StoryServiceDelegate.instance.getStoryCameraHelper().getStoryCameraAbility(FragmentUtils.getFragment(this.assem));
    }

    public MusicTitleLambda(VideoMusicTitleAssem videoMusicTitleAssem) {
        super(0);
        this.assem = videoMusicTitleAssem;
    }
}
