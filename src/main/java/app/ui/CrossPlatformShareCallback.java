/*
 * Share-panel callback that reports the channel the user picks to a cross-platform ShareBusiness
 * and fires a share hook when a target shares; every other panel event is ignored.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.crossplatform.business.ShareBusiness;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.List;

import kotlin.Unit;

public final class CrossPlatformShareCallback implements BottomSheetCallback2 {

    /**
     * Receives each selected channel key; it is set once by the constructor.
     */
    public final ShareBusiness business;

    @Override
    public final void onPanelHide(Context sharePackage, BaseSharePackage sharePanelView) {
    }

    @Override
    public final void onPanelDismiss(Context sharePackage, BaseSharePackage sharePanelView) {
    }

    @Override
    public final void onPanelItemClick(Context context, BaseSharePackage sharePackage, SharePanelItem sharePanelView) {
        // Only copy-link items are reported here, under the fixed key "copy"; other clicked items
        // pass without a report.
        if (sharePanelView instanceof CopyLinkTask) {
            business.onChannelSelected("copy");
        }
    }

    @Override
    public final Object onTargetShare(Context context, BaseSharePackage sharePackage, PanelItem panelView, Continuation continuation) {
        // Runs the shared share hook first, then returns Unit.INSTANCE as the result.
        ShareTargetHooks.notifyShare();
        return Unit.INSTANCE;
    }

    @Override
    public final void onPanelItems(Context sharePackage, BaseSharePackage sharePanelView, List list) {
    }

    @Override
    public final void onTargetSelected(PanelItem panelView, boolean isSecondary, BaseSharePackage sharePackage, Context context) {
        // Forwards the selected item's own key, so the reported name is whatever key() returns for
        // that item.
        business.onChannelSelected(panelView.key());
    }

    @Override
    public final void onPanelViewBound(View view, ProductListState2 productListState, SharePanelInfo2 sharePanelInfo) {
    }

    @Override
    public final void onPanelShow(Context context, BaseSharePackage sharePackage) {
    }

    public CrossPlatformShareCallback(ShareBusiness business) {
        this.business = business;
    }
}
