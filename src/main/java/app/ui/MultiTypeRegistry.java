/*
 * Owns one MultiTypeAdapter and fills its class-to-binder map and its type list.
 */
package app.ui;

public final class MultiTypeRegistry {
    public final MultiTypeAdapter adapter;

    public MultiTypeRegistry() {
        final MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        this.adapter = multiTypeAdapter;
    }

    public final <T extends Object> void register(final Class<? extends T> cls, final ItemBinder<? super T, ?> multiTypeAdapter) {
        // Registering a class again replaces its binder but keeps its original view type index.
        adapter.binders.put(cls, multiTypeAdapter);
        if (!adapter.types.contains(cls)) {
            adapter.types.add(cls);
        }
    }
}
