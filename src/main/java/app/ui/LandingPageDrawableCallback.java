/*
 * Drawable callback for the landing-page fragment: invalidation redraws the fragment's current
 * content view. Schedule and unschedule requests are accepted but do nothing.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.landingpage.ui.SearchSimpleLandingPageFragment;

public final class LandingPageDrawableCallback implements Drawable.Callback {
    public final SearchSimpleLandingPageFragment fragment;

    @Override
    public final void scheduleDrawable(Drawable dr, Runnable what, long when) {
    }

    @Override
    public final void unscheduleDrawable(Drawable dr, Runnable what) {
    }

    public LandingPageDrawableCallback(SearchSimpleLandingPageFragment searchSimpleLandingPageFragment) {
        this.fragment = searchSimpleLandingPageFragment;
    }

    @Override
    public final void invalidateDrawable(Drawable dr) {
        // The content view is read at each call, and nothing happens while it is null.
        View value = (View) this.fragment.contentView.getValue();
        if (value != null) {
            value.invalidate();
        }
    }
}
