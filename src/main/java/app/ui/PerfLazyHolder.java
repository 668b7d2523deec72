/*
 * Creates two deferred values at class load: one wraps the page-reporter provider, the other the
 * entrance-reporter provider.
 */
package app.ui;

public final class PerfLazyHolder {
    public static final DeferredValue2 reporterProvider;

    public static final DeferredValue2 modulesProvider;

    static {
        reporterProvider = LazyFactory2.create(new ReporterProvider());
        modulesProvider = LazyFactory2.create(new PerfModulesProvider());
    }
}
