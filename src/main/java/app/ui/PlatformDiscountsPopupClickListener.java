/*
 * On click in the platform discounts cell, shows the bonus info's popup description, detail list
 * and title in a bottom sheet through the cell's fragment manager. It then dispatches a tracking
 * event on the anchor view. Missing popup details fall back to a null description,
 * EmptyList2.INSTANCE and an empty title. The sheet needs both a fragment and its manager; the
 * tracking event does not.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.discount.USPlatformDiscountsCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PopupLayerDetailInfo;

import java.util.HashMap;
import java.util.List;

public final class PlatformDiscountsPopupClickListener extends BaseClickListener {
    public final USPlatformDiscountsCell cell;
    public final View anchor;
    public final BonusInfo bonusInfo;
    public final HashMap params;

    public PlatformDiscountsPopupClickListener(USPlatformDiscountsCell cell, View view, BonusInfo bonusInfo, HashMap params) {
        super(700L);
        this.cell = cell;
        this.anchor = view;
        this.bonusInfo = bonusInfo;
        this.params = params;
    }

    @Override
    public final void onThrottledClick(View it) {
        if (it != null) {
            Fragment fragment = this.cell.getFragment();
            if (fragment != null) {
                FragmentManager fragmentManager = fragment.getFragmentManager();
                if (fragmentManager != null) {
                    Context context = this.cell.itemView.getContext();
                    // bonusInfo is read without a null check, so this listener needs a non-null
                    // bonus; only its popupLayerDetailInfo may be missing.
                    PopupLayerDetailInfo popupLayerDetailInfo = this.bonusInfo.popupLayerDetailInfo;
                    String desc = popupLayerDetailInfo != null ? popupLayerDetailInfo.desc : null;
                    List list = null;
                    if (popupLayerDetailInfo != null) {
                        list = popupLayerDetailInfo.getDetailList();
                    }
                    if (list == null) {
                        // The empty list keeps buildPopupContent from receiving null details.
                        list = EmptyList2.INSTANCE;
                    }
                    // The same field is read a second time for the title, so the title comes from
                    // the same detail info as the description.
                    PopupLayerDetailInfo popupLayerDetailInfo2 = this.bonusInfo.popupLayerDetailInfo;
                    String title = popupLayerDetailInfo2 != null ? popupLayerDetailInfo2.title : null;
                    if (title == null) {
                        title = "";
                    }
                    // The arguments 100 and 2 to buildPopupContent, and 60 and 12 to the sheet
                    // helpers, match those in BonusInfoPopupClickListener, so both popups are
                    // built the same way.
                    BottomSheetHelper.showSheet(BottomSheetHelper.createBottomSheet(BottomSheetHelper.createOrderSummaryLayer(context, OrderSummaryUtils.buildPopupContent(OrderSummaryUtils.INSTANCE, desc, null, list, 100, 2)), title, false, false, null, 60), fragmentManager, null, null, 12);
                }
            }
            // This runs even when no sheet was shown, for any non-null clicked view.
            EventDispatcher3.dispatch(this.anchor, new ActionType4(), new ActionCallback2(this.cell, this.params, 76));
        }
    }
}
