/*
 * Share panel entry that opens live content through the live service. Starting it first sets
 * shareLiveIntent on the ShareParam it was built with. It then looks up ILiveOuterService and its
 * LiveService and passes the stored activity and that same ShareParam to openLive. Its title, icon
 * and sort weight resources match ReportLiveLinksAction, so only key() and the start action tell
 * the two apart. The other members return fixed values or delegate to ShareActions.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public class ReportLiveAction implements app.ui.SharePanelItem {

    public final Activity activity;
    /**
     * The constructor stores the caller's ShareParam reference, so the caller's object sees
     * shareLiveIntent become true after onShareStart.
     */
    public final app.ui.ShareParam shareParam;

    @Override
    public boolean enable() {
        return true;
    }

    public ReportLiveAction(Activity activity, app.ui.ShareParam shareParam) {
        this.activity = activity;
        this.shareParam = shareParam;
    }

    @Override
    public void onBind() {}

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public String key() {
        return "report_live";
    }

    @Override
    public java.lang.String label() {
        return "";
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
    public int getTitleRes() {
        return com.ss.android.ugc.tiktok.lite.R.raw.icon_2pt_flag;
    }

    @Override
    public int getIconRes() {
        return com.ss.android.ugc.tiktok.lite.R.raw.icon_flag_fill;
    }

    @Override
    public float getAlpha() {
        return -1;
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
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isRecommended() {
        return false;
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

    /**
     * Same string resource id as ReportLiveLinksAction, so the two entries cannot be told apart by
     * this value.
     */
    @Override
    public int getSortWeight() {
        return com.ss.android.ugc.tiktok.lite.R.string.r6a;
    }

    @Override
    public int compareWith(app.ui.Orientation4 orientation) {
        return app.ui.ShareActions.compareOrientation(orientation);
    }

    @Override
    public int getLabelRes() {
        // enable() is constant true, so this always returns 0.
        if (!enable()) {
            return 1;
        } else return 0;
    }

    @Override
    public void bindIcon(final android.widget.ImageView imageView, final android.view.View view, final int n) {
    }

    @Override
    public void onShareDispatch(final android.content.Context context, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
    }

    @Override
    public void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        // The flag is set before the service lookup, so it stays true even when the service or
        // live service is null and openLive never runs; repeated starts leave it true.
        shareParam.shareLiveIntent = true;
        com.ss.android.ugc.aweme.live.ILiveOuterService service = com.ss.android.ugc.aweme.framework.services.ServiceManager.get().getService(com.ss.android.ugc.aweme.live.ILiveOuterService.class);
        if (service != null) {
            app.ui.LiveService liveService = service.getLiveService();
            if (liveService != null) {
                // openLive receives the flag already set, and the stored activity rather than the
                // context argument.
                liveService.openLive(this.activity, this.shareParam);
            }
        }
    }

    @Override
    public void onItemClick(final android.view.View view, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
    }

    @Override
    public void onReset() {
    }
}
