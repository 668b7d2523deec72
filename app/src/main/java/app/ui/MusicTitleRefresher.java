/*
 * Two-argument callback that casts its receiver to the title assem and refreshes the music title
 * only when the second argument is non-null; a null argument leaves the title as it is.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MusicTitleRefresher extends Lambda implements Function2 {
    public MusicTitleRefresher() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object first) {
        VideoMusicTitleAssem assem = (VideoMusicTitleAssem) receiver;
        if (first != null) assem.updateMusicTitle();
        return Unit.INSTANCE;
    }
}
