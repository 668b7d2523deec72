/*
 * Single shared DefaultSheetState subclass instance, created eagerly when the class loads.
 */
package app.ui;

public final class PopupSingletonTwo extends DefaultSheetState {
    public static final PopupSingletonTwo instance = new PopupSingletonTwo();
}
