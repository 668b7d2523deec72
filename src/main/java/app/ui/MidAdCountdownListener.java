/*
 * Progress callback that, unless the mid-ad view model is already done, logs and tells the view
 * model that the countdown time was reached for its ad card.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.assem.midad.MidAdVM;

public final class MidAdCountdownListener implements ProgressCallback9 {
    public final MidAdVM adVm;
    public final AdCardInfo adCardInfo;

    public MidAdCountdownListener(MidAdVM adVm, AdCardInfo adCardInfo2) {
        this.adVm = adVm;
        this.adCardInfo = adCardInfo2;
    }

    @Override
    public final void onProgress(long progress) {
        // The progress value is ignored; only the view model's isDone state decides whether to
        // forward.
        if (adVm.isDone()) {
            return;
        }
        CommentLogger.logInfo(MidAdVM.TAG, "[onProgressChangeNew][Once] reach countdown time");
        adVm.onReachCountdownTime(adCardInfo);
    }
}
