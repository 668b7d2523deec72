/*
 * Mapper returning a boxed Boolean that is true for any object not a ToolbarStateDisabled, null
 * included.
 */
package app.ui;

public final class NonDisabledStateFilter<T, R> implements ResultMapper4 {
    public static final NonDisabledStateFilter INSTANCE = new NonDisabledStateFilter();

    public NonDisabledStateFilter() {
    }

    @Override
    public final Object apply(Object obj) {
        return !(obj instanceof ToolbarStateDisabled);
    }
}
