/*
 * A GiftStatus holding a gift item together with its card effect state, both fixed at
 * construction.
 */
package app.ui;

public final class GiftItemStatus extends GiftStatus {
    public final CardEffectState effectState;
    public final BaseGiftItem2<? extends LinkBase> item;

    public GiftItemStatus(BaseGiftItem2<? extends LinkBase> baseGiftItem2, CardEffectState cardEffectState) {
        this.item = baseGiftItem2;
        this.effectState = cardEffectState;
    }
}
