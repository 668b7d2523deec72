/*
 * Element group whose constructor adds one CenterElementHolder keyed by ElementSpecIdB.elementId.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.MultiElementSpecImplKt;

public final class LiveElementBottomSpec extends ExtendedScreenElementGroup {

    public LiveElementBottomSpec(LayerContext context) {
        super(context);
        MultiElementSpecImplKt.element(this, new CenterElementHolder(ElementSpecIdB.elementId));
    }
}
