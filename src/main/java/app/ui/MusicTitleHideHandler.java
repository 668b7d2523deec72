/*
 * Two-argument lambda that hides a VideoMusicTitleAssem's music title, first posting false to its
 * title state's visibility and then calling the controller's hideTitle.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MusicTitleHideHandler extends LambdaBase implements Function2 {

    public MusicTitleHideHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object videoMusicTitleAssem, Object oneShot) {
        VideoMusicTitleAssem videoMusicTitleAssem2 = (VideoMusicTitleAssem) videoMusicTitleAssem;
        OneShot<?> event = (OneShot<?>) oneShot;
        // With the switch off it always hides, without reading the event; with it on, it hides
        // only for a nonzero value, e.g. 2 hides and 0 leaves the title.
        if (!MusicTitleSwitch.isEnabled() || ((Number) event.value).intValue() != 0) {
            videoMusicTitleAssem2.getTitleState().visibility.postValue(Boolean.FALSE);
            videoMusicTitleAssem2.getTitleController().hideTitle();
        }
        return Unit.INSTANCE;
    }
}
