/*
 * Shared ResultCallback61 whose onResult drops every result passed to it.
 */
package app.ui;

public final class NoOpCallback15<T> implements ResultCallback61 {
    public static final NoOpCallback15 INSTANCE = new NoOpCallback15<>();

    @Override
    public final void onResult(Object t) {
    }
}
