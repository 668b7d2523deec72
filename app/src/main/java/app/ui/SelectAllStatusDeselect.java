/*
 * SelectAllStatus subtype that exposes one shared deselect INSTANCE.
 */
package app.ui;

public final class SelectAllStatusDeselect extends SelectAllStatus {
   public static final SelectAllStatusDeselect INSTANCE = new SelectAllStatusDeselect();
}
