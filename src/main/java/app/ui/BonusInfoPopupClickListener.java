/*
 * On click, shows a bonus popup in a bottom sheet through the fragment's manager, built from the
 * popup detail's description, detail list and title. It then dispatches a tracking event on the
 * icon view. Any part of the detail may be missing: the description stays null, the list falls
 * back to EmptyList2.INSTANCE and the title to an empty string. The sheet is skipped when the
 * fragment or its manager is null, but the event still fires for any non-null clicked view.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PopupLayerDetailInfo;

import java.util.HashMap;
import java.util.List;

public final class BonusInfoPopupClickListener extends BaseClickListener {
    public final USHalfPageOrderSummaryFragment fragment;
    public final TuxIconView iconView;
    public final BonusInfo bonusInfo;
    public final HashMap params;

    public BonusInfoPopupClickListener(USHalfPageOrderSummaryFragment fragment, TuxIconView object, BonusInfo bonusInfo, HashMap params) {
        super(700L);
        this.fragment = fragment;
        this.iconView = object;
        this.bonusInfo = bonusInfo;
        this.params = params;
    }

    @Override
    public final void onThrottledClick(View it) {
        if (it != null) {
            Fragment hostFragment = this.fragment;
            if (hostFragment != null) {
                FragmentManager fragmentManager = hostFragment.getFragmentManager();
                if (fragmentManager != null) {
                    Context context = it.getContext();
                    BonusInfo bonusInfo = this.bonusInfo;
                    // bonusInfo itself is null-checked here. A listener built without bonus data
                    // still opens a sheet, with an empty title and an empty list.
                    PopupLayerDetailInfo popupLayerDetailInfo = bonusInfo != null ? bonusInfo.popupLayerDetailInfo : null;
                    String desc = popupLayerDetailInfo != null ? popupLayerDetailInfo.desc : null;
                    List list = null;
                    if (popupLayerDetailInfo != null) {
                        list = popupLayerDetailInfo.getDetailList();
                    }
                    if (list == null) {
                        // The empty list keeps buildPopupContent from receiving null details.
                        list = EmptyList2.INSTANCE;
                    }
                    String title = popupLayerDetailInfo != null ? popupLayerDetailInfo.title : null;
                    if (title == null) {
                        title = "";
                    }
                    // The arguments 100 and 2 to buildPopupContent, and 60 and 12 to the sheet
                    // helpers, match those in PlatformDiscountsPopupClickListener, so both popups
                    // are built the same way.
                    BottomSheetHelper.showSheet(BottomSheetHelper.createBottomSheet(BottomSheetHelper.createOrderSummaryLayer(context, OrderSummaryUtils.buildPopupContent(OrderSummaryUtils.INSTANCE, desc, null, list, 100, 2)), title, false, false, null, 60), fragmentManager, null, null, 12);
                }
            }
            // This sits outside the fragment checks, so the event is tracked even when no sheet
            // could be shown. The fragment passed here may be null.
            EventDispatcher3.dispatch(this.iconView, new ActionType4(), new ActionCallback2(this.fragment, this.params, 9));
        }
    }
}
