/*
 * Single shared DefaultSheetState subclass instance, created eagerly when the class loads.
 */
package app.ui;

public final class PopupSingletonOne extends DefaultSheetState {
    public static final PopupSingletonOne instance = new PopupSingletonOne();
}
