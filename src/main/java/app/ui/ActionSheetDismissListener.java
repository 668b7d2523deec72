/*
 * Reports how long an action sheet stayed open when its dialog is dismissed. The startTime given
 * at construction is subtracted from the dismissal time. The result is sent as a pipo_page_stay
 * leave event through the fragment view model's page tracker, with the sheet's own tracking params
 * added after the tracker's params and the event fields.
 */
package app.ui;

import X._0NwL;

import android.content.DialogInterface;

import com.bytedance.pipo.stellar.base.fragment.StellarFragment;
import com.bytedance.pipo.stellar.base.fragment.StellarViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActionSheetDismissListener implements DialogInterface.OnDismissListener {
    public final long startTime;
    public final StellarFragment fragment;
    public final ActionSheet actionSheet;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Elapsed milliseconds: a start of 1000 and a dismissal at 4500 give stay_time "3500".
        long stayTime = System.currentTimeMillis() - startTime;
        StellarViewModel viewModel = fragment.getViewModel10();
        Map<String, Object> tracking_params = actionSheet.trackingParams;
        PageTracker4 pageTracker = viewModel.pageTracker;
        Map stringTrackingParams = PageTracker4.stringifyValues(tracking_params);
        Map eventParams = new LinkedHashMap<>();
        eventParams.put("event_type", "leave");
        eventParams.put("page_type", "action_sheet");
        eventParams.put("stay_time", String.valueOf(stayTime));
        // quit_type is the constant "return" here, whatever closed the dialog.
        eventParams.put("quit_type", "return");
        pageTracker.reportEvent("pipo_page_stay",
                _0NwL.LJIIL(_0NwL.LJIIL(pageTracker.trackingParams, eventParams), stringTrackingParams));
    }

    public ActionSheetDismissListener(
            long startTime,
            StellarFragment fragment,
            ActionSheet actionSheet
    ) {
        this.startTime = startTime;
        this.fragment = fragment;
        this.actionSheet = actionSheet;
    }

}
