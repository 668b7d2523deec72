/*
 * Retry view that fills a FrameLayout with an inflated layout and calls onRetry when its button is
 * clicked; container and layoutInflater must be set before show does anything visible.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingView2 {
    public FrameLayout container;
    public LayoutInflater layoutInflater;
    public View loadingRoot;
    /**
     * Defaults to a no-op, so a click before a real callback is set does nothing.
     */
    public Function0<Unit> onRetry = new EmptyCallback();

    /**
     * Each call resets the container and makes it VISIBLE (0) before inflating; with no inflater
     * the container is still made visible but stays without content.
     */
    public final void show() {
        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            ViewUtils5.resetView(frameLayout);
        }
        FrameLayout frameLayout2 = this.container;
        if (frameLayout2 != null) {
            ViewUtils5.setVisibility(0, frameLayout2);
        }
        LayoutInflater layoutInflater2 = this.layoutInflater;
        if (layoutInflater2 != null) {
            // Inflated with attach false, so the root is added to the container only by the
            // addView below and only when the container is not null.
            View rootView = ViewUtils5.inflate(layoutInflater2, R.layout.hla, this.container, false);
            if (rootView != null) {
                // The clicked view is looked up by id; if it is missing, the root is still added
                // but has no retry listener.
                View findViewById = rootView.findViewById(R.id.spx);
                this.loadingRoot = findViewById;
                View view = findViewById;
                if (view != null) {
                    ViewUtils5.setClickListener(new RetryClickListener(this), view);
                }
                ViewGroup viewGroup = this.container;
                if (viewGroup != null) {
                    viewGroup.addView(rootView);
                }
            }
        }
    }

}
