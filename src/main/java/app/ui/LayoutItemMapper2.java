/*
 * Mapper that casts each item to LayoutEvent2 and returns it unchanged; any other type throws.
 */
package app.ui;

public final class LayoutItemMapper2<T, R> implements ResultMapper4 {
    public static final LayoutItemMapper2 INSTANCE = new LayoutItemMapper2<>();

    @Override
    public final Object apply(Object event) {
        return (LayoutEvent2) event;
    }
}
