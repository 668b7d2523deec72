/*
 * Host ability that dismisses a pin card with a reason, or delays it.
 */
package app.ui;

public interface PinCardHandler extends BillboardTag {
    void dismissPinCard(String str);

    void delayPinCard();
}
