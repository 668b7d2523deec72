/*
 * Each invoke returns a new empty insertion-ordered LinkedHashMap, so no two callers share a map.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LinkedMapFactory5 extends Lambda implements Function0 {
    public LinkedMapFactory5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
