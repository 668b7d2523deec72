/*
 * Two-argument Kotlin lambda that clears the titleVisible flag on a VideoMusicTitleAssem when it
 * receives an event.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MusicTitleResetHandler extends Lambda implements Function2 {
    public MusicTitleResetHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object videoMusicTitleAssem, Object oneShot) {
        VideoMusicTitleAssem assem = (VideoMusicTitleAssem) videoMusicTitleAssem;
        // Any non-null second argument clears the flag, whatever its contents; null leaves
        // titleVisible unchanged.
        if (oneShot != null) {
            assem.titleVisible = false;
        }
        return Unit.INSTANCE;
    }
}
