/*
 * Zero-argument Kotlin function returning a new, empty LinkedHashMap on each call; that map keeps
 * insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedHashMapFactory4 extends Lambda implements Function0 {
    public LinkedHashMapFactory4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}
