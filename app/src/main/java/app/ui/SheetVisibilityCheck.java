/*
 * One-method readiness check that AbstractChatSheetContent.show consults before inflating or
 * binding.
 */
package app.ui;

public interface SheetVisibilityCheck {
    boolean isReady();

}
