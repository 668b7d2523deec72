/*
 * Zero-argument function that returns a fresh, empty HashMap on each invoke; ObserverRegistry2
 * builds its observer map from it.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashMapFactory2 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new HashMap<>();
    }

    public HashMapFactory2() {
        super(0);
    }
}
