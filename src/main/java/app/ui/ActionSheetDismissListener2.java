/*
 * Logs a stay event when the order-center guide action sheet is dismissed, recording how long it
 * was open, whether its data had loaded, how it was quit and any extra parameters the caller
 * supplied.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.SystemClock;

import java.util.Map;

import kotlin.Pair;

/**
 * Dismiss listener for action sheet.
 */
public final class ActionSheetDismissListener2 implements DialogInterface.OnDismissListener {
    /**
     * Must come from SystemClock.elapsedRealtime so the subtraction in onDismiss uses the same
     * clock.
     */
    public final long startTime;
    public final OrderCenterGuideDialog dialog;
    public final Map<String, Object> extraParams;
    
    public ActionSheetDismissListener2(long startTime, OrderCenterGuideDialog dialog, Map<String, Object> extraParams) {
        this.startTime = startTime;
        this.dialog = dialog;
        this.extraParams = extraParams;
    }
    
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Milliseconds shown, cast to int before being turned into text, so opening at 5000 and
        // dismissing at 7350 gives "2350".
        String stayTime = String.valueOf((int)(SystemClock.elapsedRealtime() - startTime));
        String isLoadData = dialog.isDataLoaded ? "1" : "0";
        String quitType = dialog.getQuitType();
        
        Map eventParams = MapUtilsKt.mutableMapOf(
                new Pair("stay_time", stayTime),
                new Pair("is_load_data", isLoadData),
                new Pair("quit_type", quitType),
                new Pair("actionsheet_name", "order_center_shoptab_diversion_guide"));
        // Extra parameters are merged last, so an extra entry with one of the fixed keys replaces
        // the fixed value.
        eventParams.putAll(extraParams);
        
        EventLogger.logEvent("tiktokec_stay_actionsheet", eventParams);
        // Drops the dialog's reference to its dismiss listener once the event is logged.
        dialog.dismissListener = null;
    }
}
