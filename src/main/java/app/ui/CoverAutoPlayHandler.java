/*
 * Two-argument callback that takes a VideoMusicCoverAssem and a OneShot wrapper, and hides the
 * assem's animated layout only when the wrapped value is true; a null wrapped value fails on
 * unboxing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoverAutoPlayHandler extends LambdaBase implements Function2 {
    public CoverAutoPlayHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoMusicCoverAssem videoMusicCoverAssem = (VideoMusicCoverAssem) obj;
        if ((Boolean) ((OneShot) obj2).value) {
            videoMusicCoverAssem.hideAnimatedLayout();
        }
        return Unit.INSTANCE;
    }
}
