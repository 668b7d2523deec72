/*
 * SelectAllStatus subtype that exposes one shared select INSTANCE.
 */
package app.ui;

public final class SelectAllStatusSelect extends SelectAllStatus {
   public static final SelectAllStatusSelect INSTANCE = new SelectAllStatusSelect();
}
