/*
 * Static deferred value that LazyFactory2.lazy builds from PopupManagerInitializerFactory.
 */
package app.ui;

public final class PopupManagerInitializerHolder {
    public static final DeferredValue2 lazyPopupManagerInitializer = LazyFactory2.lazy(new PopupManagerInitializerFactory());
}
