/*
 * Two-argument Kotlin lambda that shows or hides a VideoMusicTitleAssem's title through its title
 * controller, according to the Boolean carried by a OneShot event.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class MusicTitleToggleHandler extends Lambda implements Function2 {
    public MusicTitleToggleHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object videoMusicTitleAssem, Object visible) {
        VideoMusicTitleAssem assem = (VideoMusicTitleAssem) videoMusicTitleAssem;
        OneShot<?> visibleEvent = (OneShot<?>) visible;
        // A null event does nothing; otherwise value must be a non-null Boolean, or the unboxing
        // throws.
        if (visibleEvent != null) {
            KProperty<Object>[] kPropertyArr = VideoMusicTitleAssem.delegatedProperties;
            // True leads to hideTitle and false to showTitle, so the value acts as a hide flag.
            if ((Boolean) visibleEvent.value) {
                assem.getTitleController().hideTitle();
            } else {
                assem.getTitleController().showTitle();
            }
        }
        return Unit.INSTANCE;
    }
}
