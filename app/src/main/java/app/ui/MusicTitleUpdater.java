/*
 * Two-argument callback that casts its receiver to the title assem and calls updateMusicTitle only
 * when the music argument is non-null; null changes nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MusicTitleUpdater extends Lambda implements Function2 {
    public MusicTitleUpdater() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object music) {
        VideoMusicTitleAssem assem = (VideoMusicTitleAssem) receiver;
        if (music != null) assem.updateMusicTitle();
        return Unit.INSTANCE;
    }
}
