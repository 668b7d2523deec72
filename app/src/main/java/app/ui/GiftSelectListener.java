/*
 * Callback for a gift being chosen, identified by its numeric id.
 */
package app.ui;

public interface GiftSelectListener {
    void onGiftSelected(long giftId);
}
