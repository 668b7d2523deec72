/*
 * A zero-argument function object that returns a new, empty, insertion-ordered LinkedHashMap on
 * every invoke call.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedMapFactory extends Lambda implements Function0 {
    public LinkedMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}
