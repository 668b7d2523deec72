/*
 * Groups four collections that are created lazily through LazyFactory2.lazy: an insertion-ordered
 * item map keyed by SerializableMarker, an extra map, and insertion-ordered pending and dirty key
 * sets. The typed getters cast the lazy values back to their collection types.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

public final class ChatListCaches {

    public final DeferredValue items = LazyFactory2.lazy(new LinkedHashMapSupplierF());

    public final DeferredValue extraMap = LazyFactory2.lazy(new LinkedHashMapSupplierG());

    public final DeferredValue pendingKeys = LazyFactory2.lazy(new LinkedHashSetSupplierB());

    public final DeferredValue dirtyKeys = LazyFactory2.lazy(new LinkedHashSetSupplierA());

    public final Map<SerializableMarker, ChatListDataWrapper<?>> getItems() {
        return (Map) this.items.getValue();
    }

    public final Set<SerializableMarker> getPendingKeys() {
        return (Set) this.pendingKeys.getValue();
    }

    /**
     * Empties all four collections in turn; FireDataSourceFinisher reaches this through its page
     * handle's helper when a data source job ends.
     */
    public final void clear7() {
        getItems().clear();
        ((Map) this.extraMap.getValue()).clear();
        getPendingKeys().clear();
        ((Set) this.dirtyKeys.getValue()).clear();
    }
}
