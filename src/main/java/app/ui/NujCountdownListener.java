/*
 * Listens to a countdown timer on the NUJ revamp swipe-up step and logs its start and finish
 * together with the duration it was built with. On finish, it clears the view model's
 * countdownTimer reference before running the supplied onFinish action, so the view model never
 * keeps a finished timer. Ticks are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.journey.step.swipeup.NujRevampViewModel;

import kotlin.Unit;

public final class NujCountdownListener implements DetailPanelListener {
    public final long duration;
    public final kotlin.jvm.functions.Function0<Unit> onFinish;
    public final NujRevampViewModel viewModel;

    public NujCountdownListener(long j, NujRevampViewModel viewModel2, kotlin.jvm.functions.Function0<Unit> function0) {
        duration = j;
        viewModel = viewModel2;
        onFinish = function0;
    }

    @Override
    public final void onFinish() {
        NujLogger.log("NujRevampSwipeUp", StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("Timer finished ").append(duration)
        ));
        this.viewModel.countdownTimer = null;
        this.onFinish.invoke();
    }

    @Override
    public final void onStart() {
        NujLogger.log("NujRevampSwipeUp", StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("Timer started ").append(duration)
        ));
    }

    @Override
    public final void onTick(long j) {
    }
}
