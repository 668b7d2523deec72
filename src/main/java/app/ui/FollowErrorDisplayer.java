/*
 * Shows a follow failure to the user. For an ApiServerException with any code other than 20006, a
 * non-empty alert becomes a dialog with a title and one positive button. Otherwise a non-empty
 * prompt becomes a toast. Every remaining case, including non-API throwables, toasts the fallback
 * text str.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ugc.tiktok.lite.R;

public final class FollowErrorDisplayer {
    public static void showFollowError(Context context, Throwable th, String str) {

        boolean isForbiddenError;

        if (th instanceof ApiServerException) {

            ApiServerException serverException = (ApiServerException) th;
            // Error code 20006 falls through to the plain toast.
            isForbiddenError = serverException.getErrorCode() == 20006;

            // Example: an ApiServerException with an empty alert and the prompt "Try later" shows
            // a toast of "Try later"; with both empty it toasts str.
            if (!isForbiddenError) {
                String prompt = serverException.getPrompt();
                String alert = serverException.getAlert();
                // The alert is checked first, so when both alert and prompt are set only the
                // dialog is shown and the prompt is dropped.
                if (!TextUtils.isEmpty(alert)) {
                    String string = context.getResources().getString(R.string.uxk);
                    MessageDialogBuilder dialogBuilder = new MessageDialogBuilder(context);
                    dialogBuilder.title = context.getResources().getString(R.string.uy0);
                    dialogBuilder.message = alert;
                    dialogBuilder.setPositiveButton(null, string, false);
                    dialogBuilder.dismissListener = new DismissListener6(14);
                    ViewUtils5.showDialog(dialogBuilder.build());
                    return;
                }
                if (!TextUtils.isEmpty(prompt)) {
                    ToastUtils.showToast(context, prompt);
                    return;
                }
                ToastUtils.showToast(context, str);
                return;
            }
        }
        ToastUtils.showToast(context, str);
    }
}
