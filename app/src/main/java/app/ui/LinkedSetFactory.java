/*
 * Zero-argument Kotlin function that returns a new, empty LinkedHashSet on each call, so callers
 * get a set that keeps insertion order.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

public final class LinkedSetFactory extends Lambda<LinkedHashSet<Object>> implements Function0<LinkedHashSet<Object>> {
    public LinkedSetFactory() {
        super(0);
    }

    @Override
    public final LinkedHashSet<Object> invoke() {
        return new LinkedHashSet<>();
    }

}
