/*
 * Reacts to a one-shot signal for a title assem. It posts false to the notes-animating live value,
 * then may clear the title view model's animating flag and post a runnable through a main-looper
 * handler. When FeatureGate40 is enabled, a false signal value makes it return before doing
 * anything.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Y.ARunnableS109S0100000_24;

public final class MarqueeTitleAnimator extends LambdaBase implements Function2 {
    public MarqueeTitleAnimator() {
        super(2);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        VideoMusicTitleAssem assem = (VideoMusicTitleAssem) arg0;
        OneShot oneShot = (OneShot) arg1;

        if (FeatureGate40.isEnabled()) {
            // Casting oneShot.value to boolean throws if the value is null or is not a Boolean.
            if (!(boolean) oneShot.value) {
                return Unit.INSTANCE;
            }
        }

        assem.getMusicNotesVM().notesAnimating.postValue(Boolean.FALSE);
        VideoMusicTitleVM vm = assem.getTitleVM();
        // This continues only if title animation is not disabled and either the experiment is off
        // or an animation is running. For example, with the experiment on and animating false,
        // only the notes post above takes effect.
        if ((!MusicAnimationExperiment.isEnabled() || vm.animating) && !vm.isTitleAnimationDisabled()) {
            if (!MusicAnimationFixHolder.musicAnimationFix.needFixMarqueeAnim) {
                // The flag is cleared before the runnable is posted, so a call made before that
                // runnable runs already sees the title as stopped.
                vm.animating = false;
                ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), new ARunnableS109S0100000_24(vm, 119));
            } else if (vm.animating) {
                // With the marquee fix, only a running animation is stopped
                vm.animating = false;
                // The second constructor argument differs from the unfixed branch, so each path
                // runs its own work on the view model.
                ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), new ARunnableS109S0100000_24(vm, 121));
            }
        }
        return Unit.INSTANCE;
    }
}
