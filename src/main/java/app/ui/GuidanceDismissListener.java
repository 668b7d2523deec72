/*
 * Runs when the order-center guidance dialog closes and sends one tiktokec_stay_actionsheet event
 * describing the visit: time shown, whether data loaded, and how the user left. It reads showTime,
 * hasLoadedData and clickedNext from the dialog, so those must be set before dismissal;
 * GuidanceShopTabClickListener sets clickedNext first.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.SystemClock;

import com.ss.android.ugc.profile.business.commerce.OrderCenterGuidanceDialog;

import org.json.JSONObject;

public final class GuidanceDismissListener implements DialogInterface.OnDismissListener {
    public final OrderCenterGuidanceDialog dialog;
    public final String previousPage;

    public GuidanceDismissListener(OrderCenterGuidanceDialog dialog, String previousPage) {
        this.dialog = dialog;
        this.previousPage = previousPage;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        try {
            // Milliseconds since showTime on the uptime clock, narrowed to int; a showTime of
            // 10000 and a current time of 12500 give 2500.
            int stayTime = (int) (SystemClock.elapsedRealtime() - dialog.showTime);
            String previousPage = this.previousPage;
            String isLoadData = dialog.hasLoadedData ? "1" : "0";
            // Any dismissal while clickedNext is false is reported as close.
            String quitType = dialog.clickedNext ? "next" : "close";

            JSONObject params = new JSONObject();
            params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
            params.put("page_name", "personal_homepage");
            params.put("actionsheet_name", "order_center_shoptab_diversion_guide");
            params.put("mall_extra_info", OrderCenterTracker.mallExtraInfo);
            params.put("previous_page", previousPage);
            params.put("stay_time", String.valueOf(stayTime));
            params.put("is_load_data", isLoadData);
            params.put("quit_type", quitType);
            OrderCenterTracker.sendEvent("tiktokec_stay_actionsheet", params);
        } catch (Throwable t) {
            // A checked JSONException from put is rethrown as-is without being declared.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
