/*
 * Progress callback that acts only while progress stays below thresholdMillis and the view model
 * is not done. It then hands the card, the progress, the threshold and the current MidAdState to
 * handleProgress.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.assem.midad.MidAdVM;

public final class MidAdProgressGuard implements ProgressCallback9 {

    public final AdCardInfo adCardInfo;
    public final long thresholdMillis;

    public final MidAdVM adVm;

    public MidAdProgressGuard(long thresholdMillis, AdCardInfo adCardInfo2, MidAdVM adVm) {
        this.thresholdMillis = thresholdMillis;
        this.adVm = adVm;
        this.adCardInfo = adCardInfo2;
    }

    @Override
    public final void onProgress(long progress) {
        // Strictly below: with a threshold of 5000, progress 4999 continues but 5000 returns here.
        if (progress >= thresholdMillis) {
            return;
        }
        if (adVm.isDone()) {
            return;
        }
        // The state is fetched fresh on each call, so handleProgress sees the view model's current
        // state.
        MidAdState state = (MidAdState) adVm.getState();
        adVm.handleProgress(adCardInfo, progress, thresholdMillis, state);

    }
}
