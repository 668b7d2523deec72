/*
 * Copies show and hide callbacks into the explore feed component's isShowing flag, so the flag
 * follows the most recent callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent;

public final class ExploreFeedVisibilityListener implements ShowHideListener {
    public final ExploreFeedComponent component;

    public ExploreFeedVisibilityListener(ExploreFeedComponent exploreFeedComponent) {
        this.component = exploreFeedComponent;
    }

    @Override
    public final void onShow() {
        this.component.isShowing = true;
    }

    @Override
    public final void onHide() {
        this.component.isShowing = false;
    }
}
