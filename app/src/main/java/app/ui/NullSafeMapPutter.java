package app.ui;

import kotlin.jvm.functions.Function3;

import java.util.Map;
import kotlin.jvm.internal.Lambda;

/**
 * 空安全的Map存储处理器
 */
public final class NullSafeMapPutter extends Lambda implements Function3 {
    public final String $fieldName;

    public NullSafeMapPutter(String str) {
        super(3);
        this.$fieldName = str;
    }

    /**
     * Ignores the second argument; null values are skipped and the same map comes back.
     */
    @Override
    public Object invoke(Object target, Object num, Object obj) {
        Map map = (Map) target;
        if (obj != null) {
            map.put(this.$fieldName, obj);
        }
        return map;
    }
}
