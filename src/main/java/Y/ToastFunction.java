/*
 * Shows its String argument as a toast and returns Unit. Selectors 0 and 1 behave the same, and
 * any other selector returns null without showing anything.
 */
package Y;

import X.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ToastFunction implements Function1 {
    public final int switching_field;

    public ToastFunction(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (switching_field) {
            case 0:
                // An argument that is not a String throws ClassCastException before anything is
                // shown.
                ToastUtils.show((String) obj);
                Unit unit = Unit.INSTANCE;
                return (Unit) unit;
            case 1:
                ToastUtils.show((String) obj);
                Unit unit2 = Unit.INSTANCE;
                return (Unit) unit2;
            default:
                return null;
        }
    }
}
