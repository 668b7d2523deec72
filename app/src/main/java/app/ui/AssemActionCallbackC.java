/*
 * Two-argument lambda that, given a UIAssem and a OneShot, calls ViewUtils.setVisible on the
 * assem's view for each non-null event, ignoring the event's boolean value, and returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AssemActionCallbackC extends Lambda implements Function2 {
    public AssemActionCallbackC() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UIAssem uIAssem = (UIAssem) obj;
        OneShot oneShot = (OneShot) obj2;
        // If oneShot.value is null or not a Boolean, the next step throws and the view is left
        // unchanged.
        if (oneShot != null) {
            // the event value is unboxed but its result is not used
            Boolean.valueOf(((Boolean) oneShot.value).booleanValue()).booleanValue();
            ViewUtils.setVisible(uIAssem.getView());
        }
        return Unit.INSTANCE;
    }
}
