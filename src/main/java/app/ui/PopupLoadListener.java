/*
 * Declares the outcome callbacks of a popup load: cancelled, or loaded with its holder.
 */
package app.ui;

public interface PopupLoadListener {
    void onCancel();

    void onLoaded(DynamicPopupHolder dynamicPopupHolder);
}
