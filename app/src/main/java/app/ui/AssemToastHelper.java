/*
 * Shows a toast built by ToastBuilder6 from the assem's view, with the given string resource as
 * text and a length that follows longDuration; without an Android context nothing is shown.
 */
package app.ui;

import android.content.Context;

import com.bytedance.assem.arch.core.UIAssem;

public final class AssemToastHelper {
    public static final void showMessage(UIAssem assem, int stringRes, boolean longDuration) {
        if (assem.getAndroidContext() != null) {
            ToastBuilder6 toastBuilder = new ToastBuilder6(assem.getView());
            Context context = assem.getAndroidContext();
            toastBuilder.setText(context != null ? context.getString(stringRes) : null);
            toastBuilder.setLongDuration(longDuration);
            toastBuilder.show();
        }
    }
}
