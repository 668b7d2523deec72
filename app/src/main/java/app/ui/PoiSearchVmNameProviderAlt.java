/*
 * Zero-argument function object that behaves the same as PoiSearchVmNameProvider: invoke returns
 * the same view model key string on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// PoiSearchVmNameProviderAlt: returns the view model key "poi_search_vm" (alternate entry)
public final class PoiSearchVmNameProviderAlt extends Lambda implements Function0 {
    public static final int ID = 0;

    static {
        new PoiSearchVmNameProviderAlt();
    }

    public PoiSearchVmNameProviderAlt() {
        // Passes arity 0 to Lambda, matching Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return "poi_search_vm";
    }
}
