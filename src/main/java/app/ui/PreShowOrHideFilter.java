/*
 * Singleton predicate that passes only PRE_SHOW and PRE_HIDE, dropping settled states such as
 * SHOWN and HIDDEN.
 */
package app.ui;

public final class PreShowOrHideFilter<T> implements Predicate2 {
    public static final PreShowOrHideFilter INSTANCE = new PreShowOrHideFilter<>();

    @Override
    public final boolean test(Object filterState) {
        return filterState == FilterState6.PRE_SHOW || filterState == FilterState6.PRE_HIDE;
    }
}
