/*
 * Holds the native-load result in a static lazy value, created through LazyFactory2 from
 * LinkMicSoLoader.
 */
package app.ui;

public final class LinkMicSoLoaderHolder {
    public static final DeferredValue2 loadResult = LazyFactory2.createLazy(new LinkMicSoLoader());
}
