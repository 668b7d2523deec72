/*
 * Returns the same CacheEntry10 as both primary and secondary loader, so setPriority also changes
 * the loader that primary callers use.
 */
package app.ui;

public final class InboxLoaderHolder extends InboxLoaderBase {

    public final CacheEntry10 loader = new CacheEntry10();

    public InboxLoaderHolder() {
    }

    @Override
    public final SessionListLoader getPrimaryLoader() {
        return this.loader;
    }

    @Override
    public final SessionListLoader getSecondaryLoader() {
        return this.loader;
    }
}
