/*
 * Share panel entry that, when started, opens the URL held in its ShareParam through SmartRouter,
 * using the activity it was built with. Unlike ReportLiveAction, it neither calls the live service
 * nor changes the ShareParam. Its other members return fixed values, reuse the same title, icon
 * and sort weight resources as ReportLiveAction, or delegate to ShareActions. key()
 * "report_live_links" is what sets it apart.
 */
package app.ui;

public final class ReportLiveLinksAction implements app.ui.SharePanelItem {
    public final android.app.Activity activity;
    /**
     * Only its url is read, and only when the item is started, so the value current at that moment
     * is the one opened.
     */
    public final app.ui.ShareParam shareParam;

    public ReportLiveLinksAction(final android.app.Activity activity, final app.ui.ShareParam shareParam) {
        super();
        this.activity = activity;
        this.shareParam = shareParam;
    }

    @Override
    public int getSortWeight() {
        // Same string resource id as ReportLiveAction, so the two entries cannot be told apart by
        // this value.
        return com.ss.android.ugc.tiktok.lite.R.string.r6a;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public int getDefaultPosition() {
        return 0;
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public String key() {
        return "report_live_links";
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
        return com.ss.android.ugc.tiktok.lite.R.raw.icon_2pt_flag;
    }

    @Override
    public int getIconRes() {
        return com.ss.android.ugc.tiktok.lite.R.raw.icon_flag_fill;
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
        // enable() is constant true, so this always returns 0.
        if (!enable()) {
            return 1;
        } else return 0;
    }

    @Override
    public void onShareStart(final android.content.Context context, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
        // Routes on the stored activity and ignores both the context and the package arguments.
        com.bytedance.router.SmartRouter.buildRoute(activity, shareParam.url).open();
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
