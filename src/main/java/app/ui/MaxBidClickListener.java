/*
 * Handles a tap on an auction view's max-bid button. After sending analytics, it hides the current
 * popup through the shared BidViewModel, then opens a MaxBidFragment in a bottom sheet that works
 * on that same view model.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.LiveData;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.BidViewModel;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.MaxBidFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class MaxBidClickListener extends DebouncedClickListener13 {
    public final AuctionBidView bidView;

    public MaxBidClickListener(AuctionBidView bidView) {
        super(300L);
        this.bidView = bidView;
    }
    @Override
    public final void onDebouncedClick(View v) {
        if (v == null)
            return;

        bidView.trackButtonClick("max_bid", false);
        PopupEventTracker tracker = PopupEventTracker.INSTANCE;
        BidViewModel model = bidView.viewModel;

        tracker.getClass();
        PopupEventTracker.trackEvent("auction_popup_maxbid_click", model);

        Context context = bidView.getContext();
        HostActivity activity = ActivityResolver2.findActivity(context);
        // Both tracking calls above fire even when no host activity is found; without one the
        // sheet cannot be shown, so the click ends here.
        if (activity == null)
            return;

        LiveData visibleLiveData = null;
        BidViewModel model1 = bidView.viewModel;
        if (model1 != null) {
            visibleLiveData = model1.visibleLiveData;
            if (visibleLiveData != null)
                visibleLiveData.postValue(Boolean.FALSE);
        }

        MaxBidFragment fragment = new MaxBidFragment();
        fragment.viewModel = bidView.viewModel;

        Window window = activity.getWindow();
        if (window != null) {
            window.setSoftInputMode(52);
        }

        SheetBuilder2 lu = new SheetBuilder2(false, 0);
        lu.sheet.contentFragment = fragment;

        // The height is 426 dp converted to pixels, then passed through fitToScreen before being
        // fixed on the sheet.
        int heightPx = ScreenUtils.fitToScreen(DimensionUtils2.dpToPx(426));
        lu.sheet.fixedHeightPx = heightPx;


        lu.setState(1);

        Integer bgColor = ThemeAttrResolver2.resolveAttr(R.attr.a0o, activity);
        lu.sheet.backgroundColor = bgColor;

        lu.setCornerRadius(52);

        // 显示
        TuxSheet tuxSheet = lu.sheet;

        tuxSheet.show(activity.getSupportFragmentManager(), "maxBidFragment");
    }
}
