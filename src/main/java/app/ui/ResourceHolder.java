/*
 * Holds a singleton and a lazy value created through LazyFactory2 from ArrayAccessor2.get(5).
 */
package app.ui;

public final class ResourceHolder {
    public final static ResourceHolder INSTANCE = new ResourceHolder();
    public final static LazyValue lazyValue = LazyFactory2.create(ArrayAccessor2.get(5));
}
