/*
 * Singleton mapper that turns a filter state into true for PRE_SHOW and false for anything else.
 */
package app.ui;

public final class PreShowMapper<T, R> implements ResultMapper4 {
    public static final PreShowMapper INSTANCE = new PreShowMapper<>();

    @Override
    public final Object apply(Object filterState) {
        return filterState == FilterState6.PRE_SHOW;
    }
}
