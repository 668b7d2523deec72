/*
 * Watches the hidden state of the widget with id R.id.i5y and reports it to the ExpandingPanelSpec
 * it was given, using that spec's hideFlag bit.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.bytedance.ies.sdk.widgets.WidgetHiddenChangedSceneObserver;
import com.ss.android.ugc.tiktok.lite.R;

public final class FirstPanelHiddenObserver extends WidgetHiddenChangedSceneObserver {
    public final ExpandingPanelSpec panelController;

    public FirstPanelHiddenObserver(ExpandingPanelSpec expandingPanelSpec) {
        super(R.id.i5y);
        this.panelController = expandingPanelSpec;
    }

    @Override
    public final void onHiddenChanged(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, boolean z) {
        if (z) {
            ExpandingPanelSpec expandingPanelSpec = this.panelController;
            expandingPanelSpec.onPanelHidden(expandingPanelSpec.hideFlag);
        } else {
            ExpandingPanelSpec expandingPanelSpec2 = this.panelController;
            // When the widget becomes visible, hideFlag is ORed into hiddenFlags, which leaves the
            // other bits intact, and the running animator is cancelled after the flag is set.
            expandingPanelSpec2.hiddenFlags |= expandingPanelSpec2.hideFlag;
            expandingPanelSpec2.getAnimator().cancel();
        }
    }
}
