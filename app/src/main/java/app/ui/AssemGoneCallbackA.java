package app.ui;

import android.view.View;
import com.bytedance.assem.arch.core.UIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AssemGoneCallbackA extends Lambda implements Function2 {
    public AssemGoneCallbackA() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        UIAssem assem = (UIAssem) obj;
        OneShot event = (OneShot) obj2;
        // A null event is ignored; any non-null event hides the view with View.GONE.
        if (event != null) {
            // the event value is unboxed but its result is not used
            Boolean.valueOf(((Boolean) event.value).booleanValue()).booleanValue();
            ViewUtils5.setVisibility(View.GONE, assem.getView());
        }
        return Unit.INSTANCE;
    }
}
