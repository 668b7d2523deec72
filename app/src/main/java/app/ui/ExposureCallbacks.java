package app.ui;

import android.view.View;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class ExposureCallbacks {
    public final Function2<String, EventParams3, Unit> eventListener;
    public final Function2<String, View, Map<String, String>> tagProvider;
    public final Function0<Map<String, String>> extraProvider;

    public ExposureCallbacks(Function2<? super String, ? super EventParams3, Unit> function2, Function2<? super String, ? super View, ? extends Map<String, String>> function22, Function0<? extends Map<String, String>> function0) {
        this.eventListener = (Function2<String, EventParams3, Unit>) function2;
        this.tagProvider = (Function2<String, View, Map<String, String>>) (Function2) function22;
        this.extraProvider = (Function0<Map<String, String>>) (Function0) function0;
    }

    /**
     * Default-argument constructor. Each set bit in mask replaces one callback with null: bit 1 the
     * event listener, bit 2 the tag provider, bit 4 the extra provider. For example, mask = 5 keeps
     * only tagProvider.
     */
    public ExposureCallbacks(Function2 function2, Function2 function22, Function0 function0, int mask) {
        this((mask & 1) != 0 ? null : function2, (mask & 2) != 0 ? null : function22, (mask & 4) != 0 ? null : function0);
    }
}
