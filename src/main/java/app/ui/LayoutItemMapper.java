/*
 * Mapper that casts each item to LayoutEvent2 and returns it unchanged; any other type throws.
 */
package app.ui;

public final class LayoutItemMapper<T, R> implements ResultMapper4 {
    public static final LayoutItemMapper INSTANCE = new LayoutItemMapper<>();

    @Override
    public final Object apply(Object event) {
        return (LayoutEvent2) event;
    }
}
