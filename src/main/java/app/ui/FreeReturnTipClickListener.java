/*
 * Throttled click handler, with 700 passed to the base class, that shows a bottom sheet for a user
 * right: the detail's description in a styled text view, and its name, or an empty string, as
 * title. One event is bound before the sheet and another after it. Nothing happens when the
 * clicked view is null.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.mainorder.USCombinedSkuMainOrderCell;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

public final class FreeReturnTipClickListener extends ThrottledClickListener7 {
    public final View view;
    public final Fragment fragment;
    public final UserRightDetail detail;
    public final USCombinedSkuMainOrderCell cell;
    public final HashMap params;

    public FreeReturnTipClickListener(final IconTextLayout view, final Fragment fragment, final UserRightDetail detail, final USCombinedSkuMainOrderCell cell, final HashMap params) {
        super(700L);
        this.view = view;
        this.fragment = fragment;
        this.detail = detail;
        this.cell = cell;
        this.params = params;
    }

    @Override
    public void onThrottledClick(final View v) {
        if (v != null) {
            // This event is bound on every click with a view, even when no sheet can be shown
            // below.
            ViewEventBinder3.bind(this.view, new ActionMarker3(), new OrderSubmitCallback4(this.detail, 22));
            // getFragmentManager may return null; then only the first event is sent.
            final FragmentManager manager = this.fragment.getFragmentManager();
            if (manager != null) {
                // Styled with the cell's context, so the cell's item view must still exist here.
                final TuxTextView content = CheckoutViewsKt.createStyledTextView(this.cell.itemView.getContext(), R.attr.a0r, 51, this.detail.description);
                final String title = this.detail.name;
                CheckoutViewsKt.showSheet(
                        CheckoutViewsKt.createBottomSheet(content, title != null ? title : "", false, false, new PaymentCallbackFunction(this.cell, this.params, 0), 28),
                        manager, "tag_free_return", null, 8);
                // Bound only after the sheet was requested, carrying the params map.
                ViewEventBinder3.bind(this.view, new EventPayloadA(), new OrderSubmitCallback4(this.params, 23));
            }
        }

    }
}
