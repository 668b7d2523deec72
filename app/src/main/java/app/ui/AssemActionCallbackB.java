/*
 * Handles a UIAssem with a OneShot event. A null event is ignored, and any other event, true or
 * false alike, sends the assem's view to ViewUtils.setVisible.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AssemActionCallbackB extends Lambda implements Function2 {
    public AssemActionCallbackB() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UIAssem assem = (UIAssem) obj;
        OneShot event = (OneShot) obj2;
        // Precondition: event.value is a non-null Boolean, else the cast or unboxing throws first.
        if (event != null) {
            // the event value is unboxed but its result is not used
            Boolean.valueOf(((Boolean) event.value).booleanValue()).booleanValue();
            ViewUtils.setVisible(assem.getView());
        }
        return Unit.INSTANCE;
    }
}
