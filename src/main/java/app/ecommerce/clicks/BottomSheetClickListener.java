/*
 * Handles two click kinds that both carry a URL. Type 0 opens a hybrid bottom sheet for an
 * OspSummaryItem owner, and type 1 hands the URL to a BankInstallmentItemView owner's promotion
 * callback. A null view, a host of the wrong kind or an unset callback makes a click do nothing.
 */
package app.ecommerce.clicks;

import app.ui.ActivityHost2;
import app.ui.BankInstallmentItemView;
import app.ui.ContextProvider;
import app.ui.HostActivity;
import app.ui.OspSummaryItem;
import app.ui.ThrottledClickListener7;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary.OSPHybridBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BottomSheetClickListener extends ThrottledClickListener7 {
    public final int type;
    public String url;
    public Object owner;

    public BottomSheetClickListener(Object owner, String url, int type) {
        super(700L);
        this.type = type;
        this.owner = owner;
        this.url = url;
    }

    public static final void onSummaryItemClick(BottomSheetClickListener listener, View view) {
        if (view != null) {
            // The activity is found from the summary item's context, not from the clicked view.
            // The sheet is shown only when that activity is an ActivityHost2.
            Object host = ContextProvider.findActivity(((OspSummaryItem) listener.owner).getContext());
            if (host instanceof ActivityHost2) {
                HostActivity hostActivity = (HostActivity) host;
                if (hostActivity != null) {
                    // The sheet gets the item's title text and the stored url, and is attached to
                    // the host's support fragment manager.
                    new OSPHybridBottomSheetDialogFragment(((OspSummaryItem) listener.owner).getTitleText(), listener.url)
                            .show(hostActivity.getSupportFragmentManager(), "");
                }
            }
        }
    }

    public static final void onPromotionClick(BottomSheetClickListener listener, View view) {
        if (view != null) {
            Function1<String, Unit> callback = ((BankInstallmentItemView) listener.owner).getOnPromotionClickListener();
            if (callback != null) {
                callback.invoke(listener.url);
            }
        }
    }

    // Dispatches to the handler chosen by type.
    @Override
    public final void onThrottledClick(View view) {
         switch (this.type) {
            case 0:
              onSummaryItemClick(this, view);
              return;
            case 1:
              onPromotionClick(this, view);
              return;
            // Type codes other than 0 and 1 go to the superclass handler.
            default:
              super.onThrottledClick(view);
        }
    }
}
