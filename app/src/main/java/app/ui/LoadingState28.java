/*
 * Shared singleton form status that both loading updaters place into the page state.
 */
package app.ui;

public final class LoadingState28 extends PcsFormState {
    public static final LoadingState28 INSTANCE = new LoadingState28();
}
