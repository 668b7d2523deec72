/*
 * Zero-argument function that builds a new ConcurrentHashMap on each invoke; ProfileUsageState
 * passes it to LazyFactory.createLazy as the source of groupUsageMap.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupUsageMapFactory extends Lambda<Object> implements Function0<Object> {
    public GroupUsageMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
