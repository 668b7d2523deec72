/*
 * Share-panel entry keyed "minis_link_share". When started, it logs a click, reads the current
 * link from the data provider and hands it, with the spark view and view model, to
 * MinisLinkFetcher. The fetch result goes to a ShareLinkResultListener, which on success requests
 * the link and always closes the panel. A MinisLinkResponseCallback then copies the returned link
 * and shows a toast. The remaining SharePanelItem members return fixed values or delegate to
 * ShareActionHelper.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class MinisLinkShareItem implements SharePanelItem {
    /**
     * Shared parameters: view model, both contexts, spark view, app info and data provider. The
     * listener and callback created from this item read the same object.
     */
    public final ShareActionParams state;

    public MinisLinkShareItem(ShareActionParams state) {
        this.state = state;
    }

    @Override // app.ui.SharePanelItem
    public final String key() {
        return "minis_link_share";
    }

    @Override // app.ui.SharePanelItem
    public final ShareActionType getShareTarget() {
        return ShareActionType.ShareButton;
    }

    @Override // app.ui.SharePanelItem
    public final int getSortWeight() {
        return R.string.aeg;
    }

    @Override // app.ui.SharePanelItem
    public final int getLabelRes() {
        // enable() always returns true here, so this always yields 0.
        return !enable() ? 1 : 0;
    }

    @Override // app.ui.SharePanelItem
    public final int getIconRes() {
        return R.raw.icon_link_fill;
    }

    @Override // app.ui.SharePanelItem
    public final int getTitleRes() {
        return R.raw.icon_link_fill;
    }

    @Override // app.ui.SharePanelItem
    public final void bindLabel(TextView textView) {
        // Label binding is delegated to ShareActionHelper with this item as its source.
        ShareActionHelper.bindLabel(this, textView);
    }

    @Override // app.ui.SharePanelItem
    public final String label() {
        return "";
    }

    /**
     * Intentionally empty; the icon is supplied through getIconRes instead.
     */
    @Override // app.ui.SharePanelItem
    public final void bindIcon(ImageView imageView, View view, int position) {
    }

    @Override // app.ui.SharePanelItem
    public final boolean isEnabledForShare() {
        return false;
    }

    @Override // app.ui.SharePanelItem
    public final boolean isVisible() {
        return true;
    }

    @Override // app.ui.SharePanelItem
    public final boolean enable() {
        return true;
    }

    @Override // app.ui.SharePanelItem
    public final boolean isSelected() {
        return false;
    }

    @Override // app.ui.SharePanelItem
    public final boolean isHidden() {
        return false;
    }

    @Override // app.ui.SharePanelItem
    public final boolean isRecommended() {
        return false;
    }

    @Override // app.ui.SharePanelItem
    public final float getAlpha() {
        return -1.0f;
    }

    @Override // app.ui.SharePanelItem
    public final int getDefaultPosition() {
        return 0;
    }

    @Override // app.ui.SharePanelItem
    public final String getKey() {
        return "";
    }

    @Override // app.ui.SharePanelItem
    public final ItemStyle getPlatform() {
        return ItemStyle.NORMAL;
    }

    /**
     * Clicks do nothing here; the item's action lives in onShareStart.
     */
    @Override // app.ui.SharePanelItem
    public final void onItemClick(View view, BaseSharePackage baseSharePackage) {
    }

    @Override // app.ui.SharePanelItem
    public final void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
        ShareActionHelper.onItemLongClick(this, view, baseSharePackage);
    }

    @Override // app.ui.SharePanelItem
    public final void onItemPreview(View view, BaseSharePackage baseSharePackage) {
        ShareActionHelper.onItemPreview(this, view, baseSharePackage);
    }

    @Override // app.ui.SharePanelItem
    public final void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
        ShareActionHelper.onShareCancel(context, baseSharePackage, this);
    }

    @Override // app.ui.SharePanelItem
    public final void onAttach() {
    }

    @Override // app.ui.SharePanelItem
    public final void onReset() {
    }

    @Override // app.ui.SharePanelItem
    public final int compareWith(Orientation orientation) {
        // The ordering result comes entirely from ShareActionHelper and does not depend on this
        // item.
        return ShareActionHelper.compareWith(orientation);
    }

    @Override // app.ui.SharePanelItem
    public final int getPriority() {
        return 100;
    }

    @Override // app.ui.SharePanelItem
    public final void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override // app.ui.SharePanelItem
    public final void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        // The click is reported before the fetch, so it is logged even if the fetch later fails.
        MinisEventTracker.reportMoreFunctionalPanelClick("share link", "");
        MinisShareHost minisShareHost = this.state.minisDataProvider;
        // Without a data provider the link is null, and that null is passed on to the fetcher
        // unchanged.
        String link = minisShareHost != null ? minisShareHost.getLink() : null;
        // The listener captures this item and the start context, so the later panel dismissal uses
        // this context rather than state.hostContext.
        MinisLinkFetcher.fetchMinisLink(this.state.sparkView, link, this.state.viewModel, new ShareLinkResultListener(this, context));
    }
}
