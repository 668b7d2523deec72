/*
 * Recommendation list entry whose type is PURCHASE_HISTORY, which the adapter shows through a
 * PurchaseHistoryViewHolder.
 */
package app.ui;

public final class PurchaseHistoryItem extends RecommendItem2 {
    @Override
    public final RecommendItemType getItemType() {
        return RecommendItemType.PURCHASE_HISTORY;
    }
}
