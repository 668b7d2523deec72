/*
 * Stateless DefaultSheetState subtype whose one field is the shared INSTANCE.
 */
package app.ui;

public final class DismissReasonSwipe extends DefaultSheetState {
    public static final DismissReasonSwipe INSTANCE = new DismissReasonSwipe();
}
