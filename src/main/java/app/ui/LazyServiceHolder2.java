/*
 * Holds a deferred SubSpaceApi made from CreateServiceAction; getService reads its value and casts
 * it.
 */
package app.ui;

public final class LazyServiceHolder2 {
    public static final DeferredValue2 lazyService = LazyFactory2.create(new CreateServiceAction());

    public static SubSpaceApi getService() {
        return (SubSpaceApi) lazyService.getValue();
    }
}
