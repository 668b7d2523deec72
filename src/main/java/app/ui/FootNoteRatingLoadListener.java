/*
 * When the rating card fails to load, shows a toast with the byf string on the assem's content
 * view and clears the action button's loading state. Start and progress events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.footnote.detail.ui.FootNoteRatingCardAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class FootNoteRatingLoadListener implements FootNoteRatingListener {
    public final FootNoteRatingCardAssem assem;

    public FootNoteRatingLoadListener(FootNoteRatingCardAssem footNoteRatingCardAssem) {
        this.assem = footNoteRatingCardAssem;
    }

    @Override
    public final void onLoadFailed() {
        ToastBuilder6 toastBuilder6 = new ToastBuilder6(this.assem.getContentView());
        toastBuilder6.setText(R.string.byf);
        toastBuilder6.show();
        TuxButton tuxButton = this.assem.actionButton;
        // A null button is skipped, so only the toast is shown.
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
