/*
 * Stores objects in an insertion-ordered map keyed by string and resolves lookups through a chain
 * of parent containers. The class-based calls use the class's getName() as the key, so getByClass
 * and putByClass share entries with get and putItem. A lookup checks the local items first, then
 * asks each parent in list order and returns the first non-null answer. The parent list is null
 * until addParent first runs.
 */
package app.ui;


import kotlin.jvm.internal.TypeIntrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ServiceContainerImpl implements ServiceContainer2 {

    public List<? extends ServiceContainer2> parents;
    public final Map<String, Object> items = new LinkedHashMap();

    @Override
    public final java.lang.Object getByClass(Class<?> cls) {
        return get(cls.getName());
    }

    @Override
    public final List<ServiceContainer2> getParents() {
        return (List<ServiceContainer2>) this.parents;
    }

    @Override
    public final void putByClass(Class<?> cls, Object value) {
        putItem(cls.getName(), value);
    }

    /**
     * Creates the parent list on first use. The add happens only if the list is a mutable list,
     * which the ArrayList made here is.
     */
    public final void addParent(ServiceContainer2 serviceContainer) {
        if (this.parents == null) {
            this.parents = new ArrayList();
        }
        List<? extends ServiceContainer2> list = this.parents;
        if (TypeIntrinsics.isMutableList(list) && list != null) {
            ((List) list).add(serviceContainer);
        }
    }

    public final void putItem(String key, Object value) {
        // Empty keys are ignored without error. A null value is still stored, and get then returns
        // null for that key without asking any parent, because containsKey is true.
        if (key.length() > 0) {
            this.items.put(key, value);
        }
    }

    @Override
    public final java.lang.Object get(String key) {
        if (this.items.containsKey(key)) {
            return this.items.get(key);
        }
        // Not found locally: ask the parents in order
        List<? extends ServiceContainer2> list = this.parents;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ServiceContainer2 serviceContainer = (ServiceContainer2) it.next();
                Object value = serviceContainer.get(key);
                // A parent that answers null counts as a miss, so the search moves on to the next
                // parent instead of stopping.
                if (value != null) {
                    return value;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public final Map<String, Object> getItems() {
        // Returns the backing map itself, so changes a caller makes to it change what get finds.
        return this.items;
    }
}
