/*
 * Static accessor returning the lazily created CachedValueHolder2 that the interceptors use.
 */
package app.ui;

public final class InterceptStoreProvider {
    public static CachedValueHolder2 getStore() {
        return CachedValueHolder2.storeLazy.getValue();
    }
}
