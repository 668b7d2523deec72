package app.ui;

import android.content.Context;

import com.bytedance.assem.arch.core.UIAssem;

public final class AssemToastHelper {
    /**
     * i is a string resource id; nothing is shown when the assem has no Android context.
     */
    public static final void showMessage(UIAssem uIAssem, int i, boolean z) {
        if (uIAssem.getAndroidContext() != null) {
            ToastBuilder6 toastBuilder = new ToastBuilder6(uIAssem.getView());
            Context context = uIAssem.getAndroidContext();
            toastBuilder.setText(context != null ? context.getString(i) : null);
            toastBuilder.setLongDuration(z);
            toastBuilder.show();
        }
    }
}
