/*
 * Shares the empty-list fallback and the request order value; emptyList is declared first, so Java
 * initializes it before requestOrder.
 */
package app.ui;

public final class ColdBootRequestOrderHolder {
    public static final EmptyList2 emptyList = EmptyList2.INSTANCE;
    public static final DeferredValue2 requestOrder = LazyFactory2.lazy(new ColdBootRequestOrder());
}
