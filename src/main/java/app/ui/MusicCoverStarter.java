/*
 * Stops a running cover animation when a one-shot signal carries true. On the marquee-fix path it
 * posts a runnable and leaves the animating flag alone. Otherwise it clears the flag before
 * posting a different runnable through a main-looper handler.
 */
package app.ui;

import Y.ARunnableS109S0100000_24;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MusicCoverStarter extends LambdaBase implements Function2 {
    public MusicCoverStarter() {
        super(2);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        VideoMusicCoverAssem assem = (VideoMusicCoverAssem) arg0;
        OneShot oneShot = (OneShot) arg1;

        // A null value throws on unboxing, and a non-Boolean value throws ClassCastException.
        if (!(boolean) oneShot.value) {
            return Unit.INSTANCE;
        }

        VideoMusicCoverVM vm = assem.getCoverVM();
        // This acts only on an animation that is running and not disabled.
        if (!vm.animating || vm.isCoverAnimationDisabled()) {
            return Unit.INSTANCE;
        }

        if (MusicAnimationFixHolder.musicAnimationFix.needFixMarqueeAnim) {
            ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), new ARunnableS109S0100000_24(vm, 124));
            return Unit.INSTANCE;
        }

        // The flag is cleared first, so a second signal before the runnable runs returns early.
        vm.animating = false;
        ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), new ARunnableS109S0100000_24(vm, 122));
        return Unit.INSTANCE;
    }
}
