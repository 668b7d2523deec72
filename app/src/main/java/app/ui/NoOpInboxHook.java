/*
 * Provides one shared instance of a DefaultSheetState subclass declaring nothing.
 */
package app.ui;

public final class NoOpInboxHook extends DefaultSheetState {

    public static final NoOpInboxHook INSTANCE = new NoOpInboxHook();
}
