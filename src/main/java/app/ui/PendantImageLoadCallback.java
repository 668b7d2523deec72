/*
 * Handles the result of loading the normal pendant's image. Success sets imageLoaded, shows the
 * close button only while the normal pendant is shown and reports a show of 1. Failure clears
 * imageLoaded and reports 0.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Image load callback for the NormalPendantView.
 */
public final class PendantImageLoadCallback implements CompletionListener7 {
    public final NormalPendantView pendant;

    public PendantImageLoadCallback(NormalPendantView pendant) {
        this.pendant = pendant;
    }

    @Override
    public void onComplete() {
        this.pendant.imageLoaded = true;
        ImageView closeView = this.pendant.getCloseView();
        // The close button follows normalPendantShown, so it stays gone while the normal pendant
        // is hidden, even after the image has loaded.
        int vis = this.pendant.normalPendantShown ? View.VISIBLE : View.GONE;
        ViewUtils5.setImageVisibility(vis, closeView);
        this.pendant.getClass();
        NormalPendantView.reportShow(1);
    }

    @Override
    public void onFailed(Throwable e) {
        this.pendant.imageLoaded = false;
        NormalPendantView.reportShow(0);
    }
}
