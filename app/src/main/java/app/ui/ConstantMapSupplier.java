/*
 * Zero-argument function that returns the map given to its constructor, as the same reference on
 * every call.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ConstantMapSupplier extends Lambda implements Function0 {
    public final Map<String, String> map;

    @Override
    public final Object invoke() {
        return this.map;
    }

    public ConstantMapSupplier(Map<String, String> map) {
        super(0);
        this.map = map;
    }
}
