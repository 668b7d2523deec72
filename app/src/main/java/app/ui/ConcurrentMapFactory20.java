/*
 * Kotlin function with no arguments whose every invoke builds a separate empty ConcurrentHashMap
 * from String keys to objects, so callers never share one.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ConcurrentMapFactory20 extends Lambda<ConcurrentHashMap<String, Object>> implements Function0<ConcurrentHashMap<String, Object>> {
    public ConcurrentMapFactory20() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap<String, Object> invoke() {
        return new ConcurrentHashMap<>();
    }
}
