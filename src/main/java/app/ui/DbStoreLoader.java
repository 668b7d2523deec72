/*
 * ValueLoader that makes sure the event store is open and then returns its storage, so a lazy
 * value can put off opening until first use.
 */
package app.ui;

public final class DbStoreLoader implements ValueLoader {
    public final EventDbStore store;

    public DbStoreLoader(EventDbStore store) {
        super();
        this.store = store;
    }

    @Override
    public final Object load() {
        this.store.ensureOpen();
        return this.store.storage;
    }
}
