/*
 * Progress callback that reports the insert time being reached. It forwards the card, the current
 * progress and the stored insertTimeMillis to the view model only when the view model is not done
 * and its current ad passes AdCheckUtils5.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.assem.midad.MidAdVM;

public final class MidAdInsertTimeListener implements ProgressCallback9 {
    public final MidAdVM adVm;
    public final AdCardInfo adCardInfo;
    public final long insertTimeMillis;

    /**
     * The parameter order is time, card, view model, which differs from the field order; callers
     * must match it.
     */
    public MidAdInsertTimeListener(long insertTimeMillis, AdCardInfo adCardInfo2, MidAdVM adVm) {
        this.adVm = adVm;
        this.adCardInfo = adCardInfo2;
        this.insertTimeMillis = insertTimeMillis;
    }

    @Override
    public final void onProgress(long progress) {
        if (adVm.isDone()) {
            return;
        }
        // Checked after isDone, so an invalid current ad suppresses the call even while the view
        // model is still active.
        if (AdCheckUtils5.isInvalid(adVm.currentAd)) {
            return;
        }
        CommentLogger.logInfo(MidAdVM.TAG, "[onProgressChangeNew][Once] reach insert time");
        adVm.onReachInsertTime(adCardInfo, progress, insertTimeMillis);
    }
}
