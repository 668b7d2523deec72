/*
 * Zero-argument Kotlin function object whose invoke returns the same fixed view model key string
 * on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// PoiSearchVmNameProvider: returns the view model key "poi_search_vm"
public final class PoiSearchVmNameProvider extends Lambda implements Function0 {
    public static final int ID = 0;

    static {
        new PoiSearchVmNameProvider();
    }

    public PoiSearchVmNameProvider() {
        // Arity 0 matches the Function0 interface.
        super(0);
    }

    @Override
    public Object invoke() {
        return "poi_search_vm";
    }
}
