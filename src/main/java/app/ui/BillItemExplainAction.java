/*
 * When invoked, this action builds popup content from a bill item's explanation and shows it in a
 * bottom sheet titled with the item's name, passing along a ShopBindAction made from the layout,
 * params, item and tag. It then adds a price-icon click to the view model's origin list and
 * dispatches a click event on the target view. The sheet needs both a fragment and its fragment
 * manager; the origin entry and the event do not.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BillItemExplainAction extends LambdaBase implements Function0 {
    public final BillItem item;
    public final Fragment fragment;
    public final OrderSubmitAssemViewModel model;
    public final BillItemView targetView;
    public final LinearLayout layout;
    public final Map<String, Object> params;
    public final String tag;

    public BillItemExplainAction(BillItem item, Fragment baseFragment, OrderSubmitAssemViewModel orderSubmitAssemViewModel, BillItemView tuxTextView, LinearLayout linearLayout, Map<String, Object> params, String tag) {
        super(0);
        this.item = item;
        this.fragment = baseFragment;
        this.model = orderSubmitAssemViewModel;
        this.targetView = tuxTextView;
        this.layout = linearLayout;
        this.params = params;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        // The content is built before the null checks, so it is computed even when no sheet can be
        // shown.
        PopupContent content = OrderSummaryUtils.buildPopupContent(OrderSummaryUtils.INSTANCE, this.item.itemExplain, null, null, null, 14);
        Fragment fragment = this.fragment;
        if (fragment != null) {
            FragmentManager fragmentManager = fragment.getFragmentManager();
            if (fragmentManager != null) {
                LinearLayout linearLayout = this.layout;
                BillItem item = this.item;
                Map<String, Object> params = this.params;
                String str = this.tag;
                Context context = linearLayout.getContext();
                String str2 = item.itemName;
                // A missing item name becomes an empty sheet title instead of null.
                if (str2 == null) {
                    str2 = "";
                }
                BottomSheetHelper.showSheet(BottomSheetHelper.createBottomSheet(BottomSheetHelper.createOrderSummaryLayer(context, content), str2, false, false, null, 60), fragmentManager, null, new ShopBindAction(linearLayout, params, item, str, 0), 4);
            }
        }
        // This runs whether or not a sheet was shown, and each invocation appends another entry.
        OrderSubmitAssemViewModel orderSubmitAssemViewModel = this.model;
        if (orderSubmitAssemViewModel != null) {
            List<String> list = orderSubmitAssemViewModel.defaultOrigin;
            // The cast requires defaultOrigin to be an ArrayList; any other List type throws
            // ClassCastException.
            if (list != null) {
                ((ArrayList) list).add("click_price_icon");
            }
        }
        EventDispatcher3.dispatch(this.targetView, new ClickEventBuilder(), new SnsEvent(this.params, this.item, this.tag, 6));
        // Returns Unit because a Kotlin Function0 must return a value.
        return Unit.INSTANCE;
    }
}
