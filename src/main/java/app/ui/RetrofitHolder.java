/*
 * Static lazies for the shared ServiceFactory and the IntelligentApi that IntelligentApiFactory
 * creates from it.
 */
package app.ui;

public final class RetrofitHolder {
    public static final DeferredValue intelligentApi = LazyFactory.createLazy(new IntelligentApiFactory());
    public static final DeferredValue retrofit = LazyFactory.createLazy(new RetrofitBuilderProvider());
}
