/*
 * Behaves like NullSafeMapPutter. It writes the third argument into the first-argument map under
 * the stored field name, ignores the second argument, and hands the map back.
 */
package app.ui;

import kotlin.jvm.functions.Function3;

import java.util.Map;
import kotlin.jvm.internal.Lambda;

/**
 * 空安全的 Map.put 操作助手
 * 仅在 value 非空时才将其存储到 Map 中
 */
public final class NullSafeMapPutter2 extends Lambda implements Function3 {
    public final String $fieldName;

    public NullSafeMapPutter2(String fieldName) {
        // The value 3 passed to super declares the function's arity, matching invoke's three
        // parameters.
        super(3);
        this.$fieldName = fieldName;
    }

    @Override
    public Object invoke(Object target, Object num, Object value) {
        Map map = (Map) target;
        // A null value is skipped, so the map keeps whatever that key held before.
        if (value != null) {
            map.put(this.$fieldName, value);
        }
        return map;
    }
}
