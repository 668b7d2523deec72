/*
 * Menu entry in the mini-program share panel that, when started, opens the authorization page for
 * the current mini program, closes the panel, and logs and reports a "privacy settings" click. It
 * reads the activity and view model from the panel state given at construction. It takes the
 * metadata response out of the view model's live data. The remaining callbacks return fixed
 * values, do nothing or hand off to ShareActionHelper.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class PrivacySettingsShareItem implements ShareActionItem {
    /**
     * Must be non-null before onShareStart, which reads its activity and view model.
     */
    public final MinisSharePanelState owner;

    @Override
    public final String key() {
        // Fixed identifier, distinct from the other shown panel items' keys.
        return "minis_privacy_settings";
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
        // Gives 1 when disabled, else 0; with enable() fixed at true this is 0.
        boolean enable = this.enable();
        return !enable ? 1 : 0;
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        MinisSharePanelState state = this.owner;
        Activity activity = state.activity;
        MinisViewModel model = state.viewModel;
        LiveData metaData;
        NetworkResponse response;
        MinisMetaResp metaResp;
        // A missing view model, live data or value leaves metaResp null, and a present response
        // may still carry null data.
        if (model != null && (metaData = model.metaLiveData) != null && (response = (NetworkResponse) metaData.getValue()) != null) {
            metaResp = (MinisMetaResp) response.data;
        } else {
            metaResp = null;
        }
        // The auth page opens before the panel is dismissed, and metaResp is passed even when it
        // is null.
        MinisAuthRouter.openAuthPage(activity, metaResp);
        String pageId = ShareSheetPanelFragment._pnsPageId;
        SharePanelCloser.dismissSharePanel(context);
        int level = LogConfig.level;
        LogUtils.log(LogUtils.builder().append(PrivacySettingsShareItem.class.getSimpleName()).append("#openPrivacySettings"));

        // Reported last, with a fixed label and an empty second argument.
        ShareTracker.reportMoreFunctionalPanelClick("privacy settings", "");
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
    public final int getTitleRes() {
        // Title and icon use one raw resource.
        return R.raw.icon_lock_fill;
    }

    @Override
    public final int getIconRes() {
        return R.raw.icon_lock_fill;
    }

    @Override
    public final float getAlpha() {
        return -1.0F;
    }

    @Override
    public final boolean isVisible() {
        return true;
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
        // Long click is routed to handleShareClick, and preview to handleLongPress.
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
        return R.string.a8o;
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
        // Fixed priority of 100, the same as the other shown items.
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
    public PrivacySettingsShareItem(MinisSharePanelState ownerArg) {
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
