/*
 * Logs and reports a show event, then builds and shows a non-cancelable alert that asks to switch
 * to the grid layout. The positive and negative buttons wrap the caller's two callbacks.
 */
package app.ui;

import Y.AcS484S0100000_13;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class GridLayoutDialogHelper {
    public static void show(Context context, final Function0 onPositive, final Function0 onNegative) {
        LinkLogger2.info("anchor_shared_bg_viewmodel", "show switch to grid layout dialog for shared bg");
        AnalyticsReporter2.report("change_to_grid", "show");
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
        alertDialogBuilder.setTitle(R.string.p4r);
        alertDialogBuilder.setMessage(R.string.p4p);
        alertDialogBuilder.setNegativeButton(R.string.p4o, new AcS484S0100000_13(onNegative, 17));
        alertDialogBuilder.setPositiveButton(R.string.p4q, new AcS484S0100000_13(onPositive, 18));
        // The flag is set before create(), so the built dialog takes the non-cancelable setting.
        alertDialogBuilder.cancelable = false;
        ViewUtils5.showDialog(alertDialogBuilder.create());
    }
}
