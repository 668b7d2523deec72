/*
 * Maps group ids to resource file paths in a lazily created LinkedHashMap and writes the whole map
 * to Keva after every put or remove. Writes run under a single lock shared by all instances;
 * getResourcePath reads without the lock and checks that the file still exists.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class ResourceCache {
    /**
     * The in-memory map, created on first use by an ErrorEvent2 function that is given this cache.
     */
    public final DeferredValue2 cacheLazy = LazyFactory2.create(new ErrorEvent2(this, 99));
    public final DeferredValue2 kevaLazy = LazyFactory2.create(SharedLambdas.get$arr$(138));
    /**
     * Static, so the writes of every ResourceCache instance are serialized on the same monitor.
     */
    public static final Object lock = new Object();

    /**
     * A missing id is looked up as the empty path instead of failing; if the file at the path no
     * longer exists the method returns null, but the stale entry stays in the map.
     */
    public final String getResourcePath(String groupId) {
        String str = (String) ((LinkedHashMap) this.cacheLazy.getValue()).get(groupId);
        if (str == null) {
            str = "";
        }
        if (new LocalFile(str).exists()) {
            return str;
        }
        return null;
    }

    public final Keva getKeva() {
        return (Keva) this.kevaLazy.getValue();
    }

    /**
     * Adds or replaces the path for a group id, then rewrites the full snapshot; replacing an
     * existing id keeps that id's original position in the order.
     */
    public final void put(String str, String str2) {
        synchronized (lock) {
            ((LinkedHashMap) this.cacheLazy.getValue()).put(str, str2);
            // Persist the whole cache as a list of pairs.
            try {
                Iterable<Map.Entry> entrySet = ((LinkedHashMap) this.cacheLazy.getValue()).entrySet();
                ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(entrySet, 10));
                for (Map.Entry entry : entrySet) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    arrayList.add(new Pair(key, value));
                }
                Keva keva = getKeva();
                GsonHelper gsonHelper = GsonHelper.INSTANCE;
                gsonHelper.getClass();
                // The snapshot is a JSON list of key-value pairs stored under the key
                // cahce_resource_new, and any reader must use that exact key; String.valueOf turns
                // a null JSON result into the text null.
                keva.storeString("cahce_resource_new", String.valueOf(GsonHelper.toJson(arrayList)));
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
    }

    /**
     * Removes a group id, then rewrites the snapshot the same way put does; removing an id that is
     * not present still rewrites it.
     */
    public final void remove(String str) {
        synchronized (lock) {
            ((LinkedHashMap) this.cacheLazy.getValue()).remove(str);
            try {
                Iterable<Map.Entry> entrySet = ((LinkedHashMap) this.cacheLazy.getValue()).entrySet();
                ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(entrySet, 10));
                for (Map.Entry entry : entrySet) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    arrayList.add(new Pair(key, value));
                }
                Keva keva = getKeva();
                GsonHelper gsonHelper = GsonHelper.INSTANCE;
                gsonHelper.getClass();
                keva.storeString("cahce_resource_new", String.valueOf(GsonHelper.toJson(arrayList)));
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
    }
}
