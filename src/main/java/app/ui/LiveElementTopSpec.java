/*
 * Element group whose constructor adds one CenterAnimatorHolder keyed by ViewIdHolder.viewId.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.MultiElementSpecImplKt;

public final class LiveElementTopSpec extends ExtendedScreenElementGroup {

    public LiveElementTopSpec(LayerContext context) {
        super(context);
        MultiElementSpecImplKt.element(this, new CenterAnimatorHolder(ViewIdHolder.viewId));
    }
}
