/*
 * On click in the half-page order summary, shows the prepared popup content in a bottom sheet
 * titled with the summary item's title. The sheet gets a ClickAfterSubmitAction built from the
 * same holder, params, item and click action. A click event is then dispatched on the fragment's
 * root view.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment;

import java.util.Map;

public final class HalfPageSummaryClickListener extends BaseClickListener {
    public final USHalfPageOrderSummaryFragment fragment;
    public final SummaryItemHolder viewModelHolder;
    public final PopupContent content;
    public final SummaryCellHolder item;
    public final Map params;
    public final SummaryDataB clickAction;

    public HalfPageSummaryClickListener(USHalfPageOrderSummaryFragment fragment, SummaryItemHolder viewModelHolder, PopupContent content, SummaryCellHolder item, Map params, SummaryDataB clickAction) {
        super(700L);
        this.fragment = fragment;
        this.viewModelHolder = viewModelHolder;
        this.content = content;
        this.item = item;
        this.params = params;
        this.clickAction = clickAction;
    }

    @Override
    public final void onThrottledClick(View it) {
        if (it != null) {
            USHalfPageOrderSummaryFragment hostFragment = this.fragment;
            FragmentManager fragmentManager = hostFragment.getFragmentManager();
            // Without a fragment manager no sheet is shown, but tracking below still runs.
            if (fragmentManager != null) {
                // The sheet's context comes from the holder's item view, not from the fragment.
                BottomSheetHelper.showSheet(BottomSheetHelper.createBottomSheet(BottomSheetHelper.createOrderSummaryLayer(this.viewModelHolder.itemView.getContext(), this.content), this.item.title, false, false, null, 60), fragmentManager, null, new ClickAfterSubmitAction(this.viewModelHolder, this.params, this.item, this.clickAction), 4);
            }
            // getView returns null before the fragment's view is created and after it is
            // destroyed; in that case tracking is skipped even if the sheet was shown.
            View view = this.fragment.getView();
            if (view != null) {
                EventDispatcher3.dispatch(view, new ClickEventBuilder(), new ShippingDetailBuilderB(this.params, this.item, this.clickAction));
            }
        }
    }
}
