/*
 * A GiftStatus that carries only one gift item, kept as passed.
 */
package app.ui;

public final class GiftItemOnlyStatus extends GiftStatus {
    public final BaseGiftItem2<? extends LinkBase> item;

    public GiftItemOnlyStatus(BaseGiftItem2<? extends LinkBase> item) {
        this.item = item;
    }
}
