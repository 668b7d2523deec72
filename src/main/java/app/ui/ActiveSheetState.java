/*
 * Abstract SheetState subtype with no members; the idle, hidden and full sheet states extend it.
 */
package app.ui;

public abstract class ActiveSheetState extends SheetState {
}
