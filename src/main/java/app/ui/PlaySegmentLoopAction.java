/*
 * Retries LottieSegmentController.playSegmentLoop with the captured range once the composition has
 * loaded.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaySegmentLoopAction extends Lambda implements Function0 {
    public final float endProgress;
    public final LottieSegmentController owner;
    public final float startProgress;

    public PlaySegmentLoopAction(LottieSegmentController receiver, float startProgress, float endProgress) {
        super(0);
        this.owner = receiver;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }

    @Override
    public final Object invoke() {
        // The duration is stored before this runs, so unless it is zero the call plays the segment
        // instead of deferring again.
        LottieSegmentController.playSegmentLoop(this.owner, this.startProgress, this.endProgress);
        return Unit.INSTANCE;
    }
}
