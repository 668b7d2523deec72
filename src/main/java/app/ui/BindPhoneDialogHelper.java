/*
 * Builds and shows a non-cancelable bind-phone dialog whose positive button closes it and logs the
 * page source through BindPhoneDialogClickListener.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class BindPhoneDialogHelper {
    public static void showBindPhoneDialog(Context context, String str, BindPhoneDialogListener bindPhoneDialogListener) {
        DialogBuilder dialogBuilder = new DialogBuilder(context);
        dialogBuilder.setTitleRes(R.string.vuq);
        dialogBuilder.setNegativeButton(R.string.vuo, new DialogButtonListener(0), false);
        dialogBuilder.setPositiveButtonRes(R.string.vup, new BindPhoneDialogClickListener(str, bindPhoneDialogListener), false);
        // Turns off cancelling, so closing is left to the two button listeners.
        dialogBuilder.cancelable = false;
        ViewUtils.showDialog(dialogBuilder.build());
    }
}
