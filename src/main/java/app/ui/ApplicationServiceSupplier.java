/*
 * Singleton LazyProvider2 whose get returns ApplicationProvider.get, shared through INSTANCE.
 */
package app.ui;

public final class ApplicationServiceSupplier<T> implements LazyProvider2 {

    public static final ApplicationServiceSupplier<Object> INSTANCE = new ApplicationServiceSupplier<>();

    @Override
    public final Object get() {
        ServiceLocator30.getInstance().getApplicationService();
        return ApplicationProvider.get();
    }
}
