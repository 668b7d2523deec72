/*
 * Two-argument lambda that shows a VideoMusicTitleAssem's music title, posting true to its title
 * state's visibility before calling the controller's showTitle.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MusicTitleShowHandler extends LambdaBase implements Function2 {

    public MusicTitleShowHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object videoMusicTitleAssem, Object oneShot) {
        VideoMusicTitleAssem videoMusicTitleAssem2 = (VideoMusicTitleAssem) videoMusicTitleAssem;
        OneShot<?> event = (OneShot<?>) oneShot;
        // With the switch off it always shows; with it on, it shows only when the event's Boolean
        // is true, so false leaves the title as it is.
        if (!MusicTitleSwitch.isEnabled() || (Boolean) event.value) {
            videoMusicTitleAssem2.getTitleState().visibility.postValue(Boolean.TRUE);
            videoMusicTitleAssem2.getTitleController().showTitle();
        }
        return Unit.INSTANCE;
    }
}
