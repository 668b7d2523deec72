/*
 * Shared singleton form status that SubmittingStateUpdater places into the page state.
 */
package app.ui;

public final class SubmittingState extends PcsFormState {
    public static final SubmittingState INSTANCE = new SubmittingState();
}
