/*
 * Single shared DefaultSheetState subclass instance, created eagerly when the class loads.
 */
package app.ui;

public final class PopupSingletonThree extends DefaultSheetState {
    public static final PopupSingletonThree instance = new PopupSingletonThree();
}
