/*
 * Four-argument callback that unpacks a layout, a reason string and two flags, makes the
 * controller ready, then forwards them to the static updateLayout with the remaining options
 * fixed; it returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LayoutUpdater extends Lambda implements FourArgCallback {
    public final AdjustHost controller;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Layout layout = (Layout) obj;
        String str = (String) obj2;
        // A null Boolean in either flag position fails here with NullPointerException on unboxing.
        boolean z = ((Boolean) obj3).booleanValue();
        boolean z2 = ((Boolean) obj4).booleanValue();

        this.controller.ensureReady();
        AdjustHost.updateLayout(this.controller, layout, str, z, z2, false, false, false, null, 240);
        return Unit.INSTANCE;
    }

    public LayoutUpdater(AdjustHost controller) {
        super(4);
        this.controller = controller;
    }
}
