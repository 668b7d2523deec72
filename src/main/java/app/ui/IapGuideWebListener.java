/*
 * Link handler in the recharge panel: logs a livesdk_iap_guide_to_web_click event with shared
 * tracking params and fixed values, then passes the clicked URL to the view holder's listener.
 */
package app.ui;

public final class IapGuideWebListener implements LinkClickListener4 {
    public final RechargeItemViewHolder dialogOwner;

    public IapGuideWebListener(RechargeItemViewHolder rechargeItemViewHolder) {
        this.dialogOwner = rechargeItemViewHolder;
    }

    @Override
    public final void onLink(String url) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_iap_guide_to_web_click");
        builder.putAllParams(ExchangeTracker.getTrackingParams());
        // putValue takes the value first and the key second, so recharge_panel is stored under
        // position.
        builder.putValue("recharge_panel", "position");
        builder.putValue("hyperlink", "click_position");
        builder.putValue(Integer.valueOf(1), "is_iap_package_fail");
        builder.eventLogger();
        this.dialogOwner.listener.showMessage(url);
    }
}
