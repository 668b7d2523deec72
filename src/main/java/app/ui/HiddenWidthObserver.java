/*
 * Watches hidden changes of one widget and sets its maximum width: 0 while hidden, so it takes no
 * width, and the int value of ViewResourcesHelper.dpToPx(131) while shown.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.bytedance.ies.sdk.widgets.WidgetHiddenChangedSceneObserver;
import com.ss.android.ugc.tiktok.lite.R;

public final class HiddenWidthObserver extends WidgetHiddenChangedSceneObserver {
    public HiddenWidthObserver() {
        super(R.id.s1x);
    }

    @Override // com.bytedance.ies.sdk.widgets.WidgetHiddenChangedSceneObserver
    public final void onHiddenChanged(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, boolean z) {
        if (z) {
            constraintProperty.constrainMaxWidth(0);
            constraintProperty.apply();
        } else {
            // The float result is truncated by the int cast, and apply commits the change in each
            // branch.
            constraintProperty.constrainMaxWidth((int) ViewResourcesHelper.dpToPx(131.0f));
            constraintProperty.apply();
        }
    }
}
