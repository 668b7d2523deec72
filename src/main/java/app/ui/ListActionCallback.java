/*
 * Host callback for the recharge list: item actions, item changes, refresh requests, and selection
 * reports with a position, a count and a flag.
 */
package app.ui;

public interface ListActionCallback extends RechargeHost, VisibilityCallback8 {
    void onItemEvent(final int actionType, final RechargeDiamondItemData item);

    void onItemChanged(final StyledItem item, final int position);

    void onRefresh();

    void onSelectionChanged(final int position, final int count, final boolean isVip);
}
