/*
 * Shared predicate passing only PanelVisibility.PRE_SHOW, compared by reference.
 */
package app.ui;

public final class PreShowFilter<T> implements Predicate2 {

    public static final PreShowFilter INSTANCE = new PreShowFilter<>();

    @Override
    public final boolean test(Object obj) {
        return obj == PanelVisibility.PRE_SHOW;
    }
}
