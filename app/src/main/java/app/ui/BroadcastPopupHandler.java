/*
 * Host ability that closes a popup given an optional close type and key.
 */
package app.ui;

public interface BroadcastPopupHandler extends BillboardTag {
    void closePopup(Integer closeType, String popupKey);
}
