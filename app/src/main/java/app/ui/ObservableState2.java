/*
 * Holds a mutable value plus a map from StateSelector3 keys to lists of two-argument callbacks.
 * Using a LinkedHashMap keeps selectors in the order they were first added. initialized is fixed
 * at false.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObservableState2<T> {
    public T value;
    public final boolean initialized;
    public final Map<StateSelector3<T, ?>, List<Function2<Object, T, Unit>>> listeners;

    public ObservableState2() {
        this.initialized = false;
        this.listeners = new LinkedHashMap<StateSelector3<T, ?>, List<Function2<Object, T, Unit>>>();
    }
}
