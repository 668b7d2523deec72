/*
 * Singleton LazyProvider2 whose get returns RegionProvider.getInstance, shared through INSTANCE.
 */
package app.ui;

public final class RegionServiceSupplier<T> implements LazyProvider2 {

    public static final RegionServiceSupplier<Object> INSTANCE = new RegionServiceSupplier<>();

    @Override
    public final Object get() {
        ServiceLocator30.getInstance().getRegionService();
        return RegionProvider.getInstance();
    }
}
