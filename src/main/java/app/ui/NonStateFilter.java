/*
 * Maps any value to true unless it is a ToolbarStateDisabled, which maps to false.
 */
package app.ui;

public final class NonStateFilter<T, R> implements ResultMapper4 {

    public static final NonStateFilter INSTANCE = new NonStateFilter();

    @Override
    public final Object apply(Object t) {
        return Boolean.valueOf(!(t instanceof ToolbarStateDisabled));
    }
}
