/*
 * Each invoke returns the event logger that the registry gives for the fragment hosting the music
 * title assem.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.jvm.functions.Function0;

public final class MusicTitleProvider extends LambdaBase implements Function0 {
    public final VideoMusicTitleAssem assem;

    @Override
    public final Object invoke() {
        return EventLoggerRegistry.INSTANCE.of(FragmentUtils.getFragment(assem));
    }

    public MusicTitleProvider(VideoMusicTitleAssem assem) {
        super(0);
        this.assem = assem;
    }
}
