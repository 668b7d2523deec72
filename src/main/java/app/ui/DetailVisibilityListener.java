/*
 * Passes show and hide callbacks on to ViewVisibilityUtils for the visibility target of the
 * wrapped DetailPageComponent. The target is read again on every callback rather than cached, so
 * if the component swaps its target, later calls use the new one.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent;

public final class DetailVisibilityListener implements VisibilityCallback9 {
    public final DetailPageComponent component;

    public DetailVisibilityListener(DetailPageComponent component) {
        this.component = component;
    }

    @Override
    public final void onHide() {
        ViewVisibilityUtils.notifyHidden(this.component.visibilityTarget);
    }

    @Override
    public final void onShow() {
        ViewVisibilityUtils.notifyShown(this.component.visibilityTarget);
    }
}
