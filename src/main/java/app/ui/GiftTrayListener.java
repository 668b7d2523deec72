/*
 * Callbacks for the lifecycle of a gift in the tray: start, end and cancel for a record, plus
 * whole-tray clear and hide.
 */
package app.ui;

public interface GiftTrayListener {
    void onGiftCancel(GiftSendRecord giftSendRecord);

    void onGiftEnd(GiftSendRecord giftSendRecord);

    void onGiftStart(GiftSendRecord giftSendRecord);

    void onTrayClear();

    void onTrayHide();
}
