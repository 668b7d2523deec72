/*
 * Share panel entry that hands off to the live service's game drops screen. Both the sort weight
 * and the start action look up ILiveOuterService through ServiceManager, then its LiveService.
 * Each falls back quietly when either lookup is null: the weight becomes 0 and starting does
 * nothing. The constructor's activity and flag are stored and passed to openGameDrops, and the
 * flag is also what isEnabledForShare returns. The other members return fixed values or delegate
 * to ShareActions.
 */
package app.ui;

public final class LiveGameDropsAction implements app.ui.SharePanelItem {
    /**
     * Handed to openGameDrops in place of the context that onShareStart receives.
     */
    public final android.app.Activity activity;
    /**
     * Returned by isEnabledForShare and forwarded to openGameDrops; enable() ignores it and always
     * returns true.
     */
    public final boolean enabled;

    public LiveGameDropsAction(final android.app.Activity activity, final boolean bl) {
        super();
        this.activity = activity;
        this.enabled = bl;
    }

    @Override
    public int getSortWeight() {
        // The weight is the live service's int config under "live_game_drops_watch", the same
        // string as key(). For example, a null service or a null live service gives 0.
        com.ss.android.ugc.aweme.live.ILiveOuterService service = com.ss.android.ugc.aweme.framework.services.ServiceManager.get().getService(com.ss.android.ugc.aweme.live.ILiveOuterService.class);
        if (service == null) return 0;
        app.ui.LiveService liveService = service.getLiveService();
        if (liveService == null) return 0;
        return liveService.getIntConfig("live_game_drops_watch");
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
        return "live_game_drops_watch";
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
        return com.ss.android.ugc.tiktok.lite.R.raw.icon_2pt_game_drops;
    }

    @Override
    public int getIconRes() {
        return com.ss.android.ugc.tiktok.lite.R.raw.icon_game_drops_fill;
    }

    @Override
    public boolean isEnabledForShare() {
        // Unlike the other fixed booleans in this class, this reflects the constructor flag.
        return enabled;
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
        // Repeats getSortWeight's lookup chain; if either step yields null, the click does nothing
        // and raises no error.
        com.ss.android.ugc.aweme.live.ILiveOuterService service = com.ss.android.ugc.aweme.framework.services.ServiceManager.get().getService(com.ss.android.ugc.aweme.live.ILiveOuterService.class);
        if (service != null) {
            app.ui.LiveService liveService = service.getLiveService();
            if (liveService != null) {
                // Opens the screen on the activity stored at construction, not on the context
                // argument.
                liveService.openGameDrops(this.activity, this.enabled);
            }

        }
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
