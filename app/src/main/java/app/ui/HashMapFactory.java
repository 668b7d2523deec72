/*
 * Zero-argument function returning a new, empty HashMap on each call, never a shared one.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashMapFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new HashMap<>();
    }

    public HashMapFactory() {
        super(0);
    }
}
