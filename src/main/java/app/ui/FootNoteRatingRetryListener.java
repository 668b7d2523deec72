/*
 * When a load fails, shows a toast with the byf string on the assem's content view and stops the
 * retry button's loading spinner. Start and progress callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.footnote.detail.ui.FootNoteRatingCardAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class FootNoteRatingRetryListener implements FootNoteRatingListener {
    public final FootNoteRatingCardAssem assem;

    public FootNoteRatingRetryListener(FootNoteRatingCardAssem footNoteRatingCardAssem) {
        this.assem = footNoteRatingCardAssem;
    }

    @Override
    public final void onLoadFailed() {
        ToastBuilder6 toastBuilder6 = new ToastBuilder6(this.assem.getContentView());
        toastBuilder6.setText(R.string.byf);
        toastBuilder6.show();
        TuxButton tuxButton = this.assem.retryButton;
        // A null retry button is skipped, and the toast still appears.
        if (tuxButton != null) {
            tuxButton.setLoading(false);
        }
    }

    @Override
    public final void onProgress(long j) {
    }

    @Override
    public final void onStart() {
    }
}
