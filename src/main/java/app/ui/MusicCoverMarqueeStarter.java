/*
 * Decides whether a cover assem's animation may start in response to a one-shot signal. The checks
 * run in order: the feature gate together with the signal value, then a positive rotation duration
 * for experiment groups 1 and 3, then a photo-mode-without-music check on the current item, then
 * the view model's animating, disabled, monitor and guard flags. If every check passes, it posts a
 * runnable through a main-looper handler.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Y.ARunnableS109S0100000_24;

public final class MusicCoverMarqueeStarter extends LambdaBase implements Function2 {
    public MusicCoverMarqueeStarter() {
        super(2);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        VideoMusicCoverAssem assem = (VideoMusicCoverAssem) arg0;
        OneShot oneShot = (OneShot) arg1;

        VideoMusicCoverVM vm = null;

        // With FeatureGate40 off the signal value is ignored; with it on, only a true value
        // continues and null throws on unboxing.
        if (!FeatureGate40.isEnabled() || (Boolean) oneShot.value) {
            VideoMusicCoverVM v = assem.getCoverVM();
            vm = v;

            // In groups 1 and 3 the rotation duration must be positive. For example, a duration of
            // 0 returns here before any flag changes.
            if (MusicAnimationExperiment.getGroup() == 1 || MusicAnimationExperiment.getGroup() == 3) {
                if (((Number) VideoMusicCoverRotationDurationHolder.videoMusicCoverRotationDuration.getValue()).intValue() <= 0) {
                    return Unit.INSTANCE;
                }
            }

            VideoItemParams params = (VideoItemParams) v.getItem();
            Aweme aweme;
            // A missing item or aweme does not block the start; only a post in photo mode without
            // music does.
            if (params != null && (aweme = params.getAweme()) != null && PhotoModeImageUtils.isPhotoModeWithoutMusic(aweme)) {
                return Unit.INSTANCE;
            }

            // Nothing starts while an animation is already running, while cover animation is
            // disabled, while the monitor config is active, or while the guard flag is set.
            if (!(v.animating || v.isCoverAnimationDisabled() || MonitorConfigHolder.getInstance().isActive() || MusicCoverAnimationGuard.disabled)) {
                if (!MusicAnimationFixHolder.musicAnimationFix.needFixMarqueeAnim) {
                    // Setting animating before the post means a repeat call before the runnable
                    // runs fails the check above and does nothing.
                    vm.animating = true;
                    ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), new ARunnableS109S0100000_24(vm, 118));
                } else {
                    // On the fix path animating is left unchanged here and a different runnable
                    // code is posted.
                    ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), new ARunnableS109S0100000_24(vm, 120));
                }
            }
        }

        return Unit.INSTANCE;
    }
}
