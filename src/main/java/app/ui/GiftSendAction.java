/*
 * A one-argument callback that takes a GiftBatchExchangeInfo and sends the captured gift id, count
 * and flag through the panel leaf, always passing true as the fourth argument, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftSendAction extends LambdaBase implements Function1 {
    public final int count;
    public final long giftId;
    public final boolean flag;
    public final GiftPanelLeaf panelLeaf;

    public GiftSendAction(GiftPanelLeaf giftPanelLeaf, long giftId, int count, boolean flag) {
        super(1);
        this.panelLeaf = giftPanelLeaf;
        this.giftId = giftId;
        this.count = count;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        GiftBatchExchangeInfo giftBatchExchangeInfo = (GiftBatchExchangeInfo) obj;
        this.panelLeaf.sendGift(this.giftId, this.count, this.flag, true, giftBatchExchangeInfo);
        return Unit.INSTANCE;
    }
}
