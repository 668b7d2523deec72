/*
 * Zero-argument function that, on each invoke, calls the function stored as a map entry's value
 * and returns its Boolean result; the entry's key is never read.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapEntryInvoker extends Lambda implements Function0 {
    public final Map.Entry<String, Function0<Boolean>> entry;

    public MapEntryInvoker(Map.Entry<String, ? extends Function0<Boolean>> entry) {
        super(0);
        this.entry = (Map.Entry<String, Function0<Boolean>>) (Map.Entry) entry;
    }

    @Override
    public final Object invoke() {
        return this.entry.getValue().invoke();
    }
}
