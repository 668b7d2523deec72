/*
 * Shows a toast after a download and picks its text from the shared AwemeFeedState singleton.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

public final class DownloadDialogHelper {
    public static void showDownloadTip(Activity activity, AwemeFeedState awemeFeedState) {
        AwemeFeedState.INSTANCE.getClass();
        // resumed is set only for photo and image downloads. In that case a plural text uses the
        // static pendingCount rather than the argument; otherwise a fixed string is shown.
        if (AwemeFeedState.resumed) {
            awemeFeedState.getClass();
            int i = AwemeFeedState.pendingCount;
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(activity);
            toastBuilder6.setText(AppContextProvider3.getContext().getResources().getQuantityText(R.plurals.zm, i));
            toastBuilder6.show();
            return;
        }
        ToastBuilder6 toastBuilder62 = new ToastBuilder6(activity);
        toastBuilder62.setTextRes(R.string.yjp);
        toastBuilder62.show();
    }
}
