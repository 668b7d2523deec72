/*
 * Function0 whose invoke returns a new, empty ConcurrentHashMap of tab factories; HomeTabRegistry
 * uses it for tabByKey.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class TabMapFactory extends Lambda implements Function0 {
    public TabMapFactory() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap<String, BaseTabFactory> invoke() {
        return new ConcurrentHashMap<>();
    }
}
