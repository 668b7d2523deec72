/*
 * Zero-argument factory that returns a new, empty LinkedHashMap on every call, so callers never
 * share a map and iteration follows insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedHashMapFactory3 extends Lambda implements Function0 {

    public LinkedHashMapFactory3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}
