/*
 * Observer that hides its panel when the stream completes and ignores errors, reading each emitted
 * value as a Number.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;

public final class PanelLoadSubscriber extends BaseClaimObserver {

    public final IBaseListFragmentPanel panel;

    public PanelLoadSubscriber(IBaseListFragmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onNext(Object value) {
        ((Number) value).longValue();
    }

    @Override
    public void onComplete() {
        // A null panel is allowed, and completion then does nothing.
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
