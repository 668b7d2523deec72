/*
 * Forwards duration events to a StellarViewModel. Each tick overwrites the view model's startTime
 * with the reported value. On finish, a generate_model step is logged to the view model's tracker
 * with the final time, and cacheFlag.element is read at that moment, so changes made to the flag
 * after construction are picked up.
 */
package app.ui;

import com.bytedance.pipo.stellar.base.fragment.StellarViewModel;

public final class ModelGenerateCallback implements DurationListener {
    public final StellarViewModel viewModel;
    public final BooleanHolder cacheFlag;

    public ModelGenerateCallback(StellarViewModel viewModel, BooleanHolder cacheFlag) {
        this.viewModel = viewModel;
        this.cacheFlag = cacheFlag;
    }

    @Override
    public final void onTick(long time) {
        this.viewModel.startTime = time;
    }

    @Override
    public final void onFinish(long time) {
        StellarStepLogger.logStep(this.viewModel.tracker, "generate_model", time, this.cacheFlag.element, null, null, null, null, false, 248);
    }
}
