/*
 * A three-argument function that puts its third argument into the map given first, under the field
 * name fixed at construction. It skips null values and returns the same map.
 */
package app.ui;

import kotlin.jvm.functions.Function3;

import java.util.Map;
import kotlin.jvm.internal.Lambda;

/**
 * 空安全的Map存储处理器
 */
public final class NullSafeMapPutter extends Lambda implements Function3 {
    public final String $fieldName;

    public NullSafeMapPutter(String fieldName) {
        super(3);
        this.$fieldName = fieldName;
    }

    @Override
    public Object invoke(Object target, Object num, Object value) {
        Map map = (Map) target;
        // A null value leaves any existing entry for the key untouched rather than removing or
        // overwriting it.
        if (value != null) {
            map.put(this.$fieldName, value);
        }
        return map;
    }
}
