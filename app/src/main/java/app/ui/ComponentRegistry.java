/*
 * Keeps an ordered list of registered tags for each class key and hands back the most recently
 * registered one. register appends a tag, first removing it so a repeat moves it to the end; get
 * reads the last element; and unregister removes the tag, dropping the key once its list is empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class ComponentRegistry {
    /**
     * A key stays here only while its list is non-empty after unregister, and LinkedHashMap keeps
     * keys in first-registration order.
     */
    public final Map<Class<?>, List<BillboardTag>> componentMap = new LinkedHashMap<>();

    public final <I extends BillboardTag> I get(Class<I> cls) {
        List<BillboardTag> list = this.componentMap.get(cls);
        if (list == null) {
            return null;
        }
        // Example: register a, then b under one class and get returns b; unregister b and get
        // returns a; unregister a and the key is gone, so get returns null.
        Object lastOrNull = CollectionsKt.lastOrNull(list);
        if (lastOrNull instanceof BillboardTag) {
            return (I) lastOrNull;
        }
        return null;
    }

    public final <I extends BillboardTag> void register(Class<I> cls, I billboardTag) {
        Map<Class<?>, List<BillboardTag>> map = this.componentMap;
        List<BillboardTag> list = map.get(cls);
        if (list == null) {
            list = new ArrayList<>();
            map.put(cls, list);
        }
        // re-adding moves the tag to the end, so it becomes the one returned by get
        list.remove(billboardTag);
        list.add(billboardTag);
    }

    public final <I extends BillboardTag> void unregister(Class<I> cls, I billboardTag) {
        Map<Class<?>, List<BillboardTag>> map = this.componentMap;
        List<BillboardTag> list = map.get(cls);
        if (list == null) {
            return;
        }
        list.remove(billboardTag);
        if (list.isEmpty()) {
            map.remove(cls);
        }
    }
}
