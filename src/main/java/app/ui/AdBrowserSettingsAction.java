/*
 * Share panel entry that, when started, reports the panel action for the current item and then
 * opens the "//adbrowser/settings" route. Most members return fixed values: the item is always
 * enabled and visible, is never hidden, and reports no selection or recommendation. Long click,
 * preview, cancel handling, label binding and orientation comparison are delegated to the
 * ShareActions helpers. Icon binding, dispatch, click, bind and reset do nothing.
 */
package app.ui;

public final class AdBrowserSettingsAction implements app.ui.SharePanelItem {

    public AdBrowserSettingsAction() {
        super();
    }

    @Override
    public int getSortWeight() {
        // Returns a fixed string resource id, not a number computed here.
        return com.ss.android.ugc.tiktok.lite.R.string.jrn;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public int getDefaultPosition() {
        return 0;
    }

    /**
     * getKey is empty here as in the other share entries, so only key() below tells this entry
     * apart.
     */
    @Override
    public String getKey() {
        return "";
    }

    @Override
    public String key() {
        return "ad_browser_settings";
    }

    @Override
    public java.lang.String label() {
        return "";
    }

    @Override
    public float getAlpha() {
        return -1;
    }

    @Override
    public int getTitleRes() {
        // Title and icon both come from raw resources: a stroke settings icon here and a filled
        // gear icon below.
        return com.ss.android.ugc.tiktok.lite.R.raw.icon_2pt_settings_stroke;
    }

    @Override
    public int getIconRes() {
        return com.ss.android.ugc.tiktok.lite.R.raw.icon_gear_fill;
    }

    @Override
    public boolean isEnabledForShare() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isRecommended() {
        return false;
    }

    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public int compareWith(app.ui.Orientation4 orientation) {
        return app.ui.ShareActions.compareOrientation(orientation);
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public app.ui.ShareChannelType2 getShareTarget() {
        return app.ui.ShareChannelType2.ShareButton;
    }

    @Override
    public app.ui.ItemStyle2 getPlatform() {
        return app.ui.ItemStyle2.NORMAL;
    }

    @Override
    public int getLabelRes() {
        // Because enable() always returns true, this always yields 0.
        if (!enable()) {
            return 1;
        } else return 0;
    }

    @Override
    public void onShareStart(final android.content.Context context, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
        // The panel action is reported with the package's "aweme_id" extra before the route is
        // built, so the report is already sent if opening the route fails.
        com.ss.android.ugc.aweme.share.ShareDependServiceImpl.getInstance().onSharePanelAction(baseSharePackage.extras.getString("aweme_id"), baseSharePackage);

        // Builds the route on the given context and attaches enter_from=IAB_setting before open()
        // launches it.
        com.bytedance.router.SmartRoute route = com.bytedance.router.SmartRouter.buildRoute(context, "//adbrowser/settings");
        route.withParam("enter_from", "IAB_setting");
        route.open();
    }

    @Override
    public void onItemLongClick(final android.view.View view, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
        app.ui.ShareActions.handleShareClick(this, view, baseSharePackage);
    }

    @Override
    public void onItemPreview(final android.view.View view, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
        app.ui.ShareActions.handleItemPreview(this, view, baseSharePackage);
    }

    @Override
    public void onShareCancel(final android.content.Context context, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
        app.ui.ShareActions.handleShareCancel(context, baseSharePackage, this);
    }

    @Override
    public void bindLabel(final android.widget.TextView textView) {
        app.ui.ShareActions.bindLabel(this, textView);
    }

    @Override
    public void bindIcon(final android.widget.ImageView imageView, final android.view.View view, final int n) {
    }

    @Override
    public void onShareDispatch(final android.content.Context context, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
    }

    @Override
    public void onItemClick(final android.view.View view, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
    }

    @Override
    public void onBind() {
    }

    @Override
    public void onReset() {
    }
}
