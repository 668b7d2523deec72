/*
 * Gives full-width items 4 spans and all others 1, reading the current item list from the provider
 * on each call.
 */
package app.ui;

import java.util.LinkedList;

import kotlin.jvm.functions.Function0;

public final class GiftSpanSizeLookup extends SpanSizeLookup3 {
    public final Function0<LinkedList<BaseGiftItem2<? extends LinkBase>>> listProvider;

    public GiftSpanSizeLookup(Function0<? extends LinkedList<BaseGiftItem2<? extends LinkBase>>> provider) {
        this.listProvider = (Function0<LinkedList<BaseGiftItem2<? extends LinkBase>>>) (Function0) provider;
    }

    @Override
    public int getSpanSize(int position) {
        LinkedList<BaseGiftItem2<? extends LinkBase>> list = this.listProvider.invoke();
        // A null or empty list, or a position past its end, gets 1; for example, position 5 in a
        // three-item list gets 1.
        if (list != null && !list.isEmpty()) {
            if (position >= list.size()) {
                return 1;
            }
            // Banner, tip and placeholder items are matched by class rather than by type.
            if (list.get(position) instanceof GiftBannerItem
                    || list.get(position) instanceof GiftTipItem
                    || list.get(position) instanceof GiftPlaceholderItem) {
                return 4;
            }
            BaseGiftItem2<? extends LinkBase> item = list.get(position);
            // Types 223 and 20, as set by GiftSectionItem and GiftBadgeItem, and also type 18 take
            // 4 spans; a null item takes 1.
            if (item == null || item.type != 223) {
                item = list.get(position);
                if (item == null || item.type != 20) {
                    item = list.get(position);
                    if (item == null || item.type != 18) {
                        return 1;
                    }
                }
            }
            return 4;
        }
        return 1;
    }
}
