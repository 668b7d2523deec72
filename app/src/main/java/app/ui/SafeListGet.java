package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class SafeListGet {
    /**
     * A null list or an index outside 0..size-1 gives null instead of throwing.
     */
    public static final Object getAt(int i, List list) {
        Object obj = null;
        if (list != null && i < list.size() && i >= 0) {
            obj = ListProtector.get(list, i);
        }
        return obj;
    }
}
