/*
 * Observer that hides the given panel when the observed stream completes, and ignores emitted
 * values and errors.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;

public final class PanelCompleteSubscriber extends BaseClaimObserver {

    public final IBaseListFragmentPanel panel;

    public PanelCompleteSubscriber(IBaseListFragmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onComplete() {
        // A null panel is allowed, and completion then does nothing.
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNext(Object result) {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
