/*
 * Share-panel item keyed "bc_view_insights" that opens the insights screen for its video through
 * ITcmService when a share starts. It keeps the video it was given at construction and uses it
 * only for that call. Other members return fixed values or delegate to ShareActionHelper, matching
 * the shape of the other share-panel items.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.commercialize.tcm.service.ITcmService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class BcViewInsightsItem implements ShareActionItem {
    /**
     * Handed unchanged to openInsights; it is not checked for null here.
     */
    public final Aweme aweme;

    public BcViewInsightsItem(Aweme aweme) {
        this.aweme = aweme;
    }

    @Override
    public final void bindIcon(ImageView iconView, View labelView, int i) {
    }

    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final String key() {
        return "bc_view_insights";
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final float getAlpha() {
        return -1.0f;
    }

    @Override
    public final int getDefaultPosition() {
        return 0;
    }

    @Override
    public final void onItemClick(View view, BaseSharePackage bsp) {
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage bsp) {
        // Uses the context supplied at share start, whereas CommercialTcmAction opens insights
        // with the application context.
        ServiceManager.get().getService(ITcmService.class).openInsights(context, aweme);
    }

    @Override
    public final ShareActionType getShareTarget() {
        return ShareActionType.ShareButton;
    }

    @Override
    public final int getLabelRes() {
        // enable() is always true, so this returns 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public final ShareButtonStyle getPlatform() {
        return ShareButtonStyle.NORMAL;
    }

    @Override
    public final void bindLabel(TextView textView) {
        ShareActionHelper.bindLabel(this, textView);
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage bsp) {
        ShareActionHelper.onItemLongClick(this, view, bsp);
    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage bsp) {
        ShareActionHelper.onItemPreview(this, view, bsp);
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage bsp) {
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage bsp) {
        ShareActionHelper.onShareCancel(context, bsp, this);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final int getSelectedIconRes() {
        // Both the selected and the title icon are fixed, since this item keeps no state that
        // could switch them.
        return R.raw.icon_line_chart_fill;
    }

    @Override
    public final int getTitleRes() {
        return R.raw.icon_2pt_line_chart;
    }

    @Override
    public final boolean isEnabledForShare() {
        return false;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final int getPriority() {
        // A fixed priority of 100, the same as the sibling share items.
        return 100;
    }

    @Override
    public final int getSortWeight() {
        return R.string.dth;
    }

    @Override
    public final int compareWith(ShareDisplayContext shareDisplayContext) {
        // Ordering depends only on the display context passed in, not on this item or its video.
        return ShareActionHelper.compareWith(shareDisplayContext);
    }
}
