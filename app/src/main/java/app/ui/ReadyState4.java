/*
 * Shared singleton form status that FieldsStateUpdater and ReadyStateUpdater place into the page
 * state.
 */
package app.ui;

public final class ReadyState4 extends PcsFormState {
    public static final ReadyState4 INSTANCE = new ReadyState4();
}
