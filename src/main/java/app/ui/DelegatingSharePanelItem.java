/*
 * Wrapper SharePanelItem that forwards most calls to another item but fixes a few answers itself.
 * Resources, keys, platform, share target, sort weight, visibility, selection and enablement, view
 * binding, clicks, long clicks, reset and share start, dispatch and cancel all go to the delegate.
 * Priority, default position, hidden state and alpha are constants here, panel-shown notices are
 * dropped, and previews are routed through ShareActions with this wrapper instead of the delegate.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public class DelegatingSharePanelItem implements SharePanelItem {
    /**
     * Must be non-null: every forwarding method calls it without a check.
     */
    public final SharePanelItem delegate;

    @Override // app.ui.SharePanelItem
    public final int getIconRes() {
        return this.delegate.getIconRes();
    }

    @Override // app.ui.SharePanelItem
    public final int getTitleRes() {
        return this.delegate.getTitleRes();
    }

    @Override // app.ui.SharePanelItem
    public final boolean isEnabledForShare() {
        return this.delegate.isEnabledForShare();
    }

    @Override // app.ui.SharePanelItem
    public final ShareChannelType2 getShareTarget() {
        return this.delegate.getShareTarget();
    }

    @Override // app.ui.SharePanelItem
    public final boolean isVisible() {
        return this.delegate.isVisible();
    }

    @Override // app.ui.SharePanelItem
    public final String getKey() {
        return this.delegate.getKey();
    }

    @Override // app.ui.SharePanelItem
    public final void onReset() {
        this.delegate.onReset();
    }

    @Override // app.ui.SharePanelItem
    public final boolean isSelected() {
        return this.delegate.isSelected();
    }

    @Override // app.ui.SharePanelItem
    public final ItemStyle2 getPlatform() {
        return this.delegate.getPlatform();
    }

    /**
     * Sort weight is the delegate's, unlike getPriority, which this wrapper fixes at 100.
     */
    @Override // app.ui.SharePanelItem
    public final int getSortWeight() {
        return this.delegate.getSortWeight();
    }

    @Override // app.ui.SharePanelItem
    public final String key() {
        return this.delegate.key();
    }

    @Override // app.ui.SharePanelItem
    public final String label() {
        return this.delegate.label();
    }

    public DelegatingSharePanelItem(SharePanelItem delegate) {
        this.delegate = delegate;
    }

    @Override // app.ui.SharePanelItem
    public final void bindLabel(TextView view) {
        this.delegate.bindLabel(view);
    }

    @Override // app.ui.SharePanelItem
    public final int compareWith(Orientation4 orientation) {
        return this.delegate.compareWith(orientation);
    }

    @Override // app.ui.SharePanelItem
    public final void onShareStart(Context context, BaseSharePackage sharePackage) {
        this.delegate.onShareStart(context, sharePackage);
    }

    @Override // app.ui.SharePanelItem
    public final void onItemClick(View view, BaseSharePackage sharePackage) {
        this.delegate.onItemClick(view, sharePackage);
    }

    @Override // app.ui.SharePanelItem
    public final void onShareDispatch(Context context, BaseSharePackage sharePackage) {
        this.delegate.onShareDispatch(context, sharePackage);
    }

    @Override // app.ui.SharePanelItem
    public final void onItemLongClick(View view, BaseSharePackage sharePackage) {
        this.delegate.onItemLongClick(view, sharePackage);
    }

    /**
     * Unlike the other event hooks, preview hands this wrapper, not the delegate, to
     * ShareActions.dispatchShare along with the view and package.
     */
    @Override // app.ui.SharePanelItem
    public final void onItemPreview(View view, BaseSharePackage sharePackage) {
        ShareActions.dispatchShare(this, view, sharePackage);
    }

    /**
     * Panel-shown notices stop here; the delegate's onPanelShown is never reached through this
     * wrapper.
     */
    @Override // app.ui.SharePanelItem
    public final void onPanelShown() {
    }

    @Override // app.ui.SharePanelItem
    public final void onShareCancel(Context context, BaseSharePackage sharePackage) {
        this.delegate.onShareCancel(context, sharePackage);
    }

    /**
     * Fixed at 0 whatever default position the delegate reports.
     */
    @Override // app.ui.SharePanelItem
    public final int getDefaultPosition() {
        return 0;
    }

    @Override // app.ui.SharePanelItem
    public final int getLabelRes() {
        return this.delegate.getLabelRes();
    }

    /**
     * Fixed SortableItem3 priority of 100, ignoring the delegate's priority.
     */
    @Override // app.ui.SortableItem3
    public final int getPriority() {
        return 100;
    }

    /**
     * Always false, even if the delegate would report itself hidden; isVisible above still comes
     * from the delegate.
     */
    @Override // app.ui.SharePanelItem
    public final boolean isHidden() {
        return false;
    }

    /**
     * Returns the constant -1.0f rather than the delegate's alpha.
     */
    @Override // app.ui.SharePanelItem
    public final float getAlpha() {
        return -1.0f;
    }

    @Override // app.ui.SharePanelItem
    public final void bindIcon(ImageView view, View view2, int position) {
        this.delegate.bindIcon(view, view2, position);
    }

    @Override // app.ui.SharePanelItem
    public final boolean isRecommended() {
        return this.delegate.isRecommended();
    }

    @Override // app.ui.SharePanelItem
    public final boolean enable() {
        return this.delegate.enable();
    }
}
