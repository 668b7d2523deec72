/*
 * Singleton dismiss listener that sets BlikSheetManager.inputSheetBusy, notifies BlikSheetManager,
 * then logs a confirm_sheet_dismiss event with reason user_cancel.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.Pair;

public final class BlikConfirmDismissListener implements DialogInterface.OnDismissListener {
    public static final BlikConfirmDismissListener INSTANCE = new BlikConfirmDismissListener();

    public BlikConfirmDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Set before onSheetDismissed runs, so that call already sees the flag as true.
        BlikSheetManager.inputSheetBusy.set(true);
        BlikSheetManager.onSheetDismissed();
        PaymentAnalytics.logEvent(PaymentAnalytics.INSTANCE, null, "confirm_sheet_dismiss", null, null, null, null, MapsKt.mapOf(new Pair<>("blik_dismiss_reason", "user_cancel")), 125);
    }
}
