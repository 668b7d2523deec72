/*
 * Menu entry in the mini-program share panel that, when started, reports a "restart" click, asks
 * the owner's data provider to reset and closes the panel. The panel state given at construction
 * supplies the provider. The remaining callbacks return fixed values, do nothing or hand off to
 * ShareActionHelper.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class RestartShareItem implements ShareActionItem {
    /**
     * Must be non-null before onShareStart reads minisDataProvider from it.
     */
    public final MinisSharePanelState owner;

    @Override
    public final String key() {
        // Fixed identifier, distinct from every other shown item's key.
        return "minis_relaunch";
    }

    @Override
    public final ShareButtonStyle getPlatform() {
        return ShareButtonStyle.NORMAL;
    }

    @Override
    public final ShareItemType getChannelType() {
        return ShareItemType.ShareButton;
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final int getLabelRes() {
        // Gives 1 when disabled, else 0; enable() is fixed at true, so this is 0.
        boolean enable = this.enable();
        return !enable ? 1 : 0;
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        // The click is reported before the reset, so it is logged even when no provider is set.
        ShareTracker.reportMoreFunctionalPanelClick("restart", "");
        MinisShareHost dataProvider = this.owner.minisDataProvider;
        // Without a provider no reset happens, yet the panel still closes.
        if (dataProvider != null) {
            dataProvider.reset();
        }

        String pageId = ShareSheetPanelFragment._pnsPageId;
        SharePanelCloser.dismissSharePanel(context);
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
        // Cancellation uses the helper shared by all panel items.
        ShareActionHelper.handleShareCancel(context, baseSharePackage, this);
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final int getTitleRes() {
        // Title and icon use one raw resource.
        return R.raw.icon_arrow_clockwise_fill;
    }

    @Override
    public final int getIconRes() {
        return R.raw.icon_arrow_clockwise_fill;
    }

    @Override
    public final float getAlpha() {
        return -1.0F;
    }

    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
        // Long click goes to handleShareClick, and preview to handleLongPress.
        ShareActionHelper.handleShareClick(this, view, baseSharePackage);
    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage baseSharePackage) {
        ShareActionHelper.handleLongPress(this, view, baseSharePackage);
    }

    @Override
    public final void bindLabel(TextView textView) {
        ShareActionHelper.bindLabel(this, textView);
    }

    @Override
    public final int getDefaultPosition() {
        return 0;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final int getSortWeight() {
        // The sort weight is a string resource id.
        return R.string.aeh;
    }

    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final int getPriority() {
        // Fixed priority of 100, like the other shown items.
        return 100;
    }

    @Override
    public final int compareWith(ShareDisplayContext shareDisplayContext) {
        // Ordering depends only on the passed display context.
        return ShareActionHelper.handlePriorityComparison(shareDisplayContext);
    }

    /**
     * Stores the panel state without a null check.
     */
    public RestartShareItem(MinisSharePanelState ownerArg) {
        this.owner = ownerArg;
    }


    @Override
    public final boolean isShareActionDisplay() {
        return false;
    }

    /**
     * Plain clicks do nothing; the action lives in onShareStart.
     */
    @Override
    public final void onItemClick(View view, BaseSharePackage baseSharePackage) {

    }

    /**
     * Leaves the image view untouched.
     */
    @Override
    public final void bindIcon(ImageView imageView, View view, int position) {

    }


}
