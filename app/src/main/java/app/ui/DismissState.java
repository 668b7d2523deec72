/*
 * Shared single instance of a DefaultSheetState subtype, exposed as INSTANCE.
 */
package app.ui;

public final class DismissState extends DefaultSheetState {
    public static final DismissState INSTANCE = new DismissState();
}
