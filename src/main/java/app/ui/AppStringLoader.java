/*
 * Resolves string resources through the application context of ShareGlobals.shareConfig and
 * returns null when there is no config or no context.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.input.TuxTextView;

public final class AppStringLoader {

    public static final String getAppString(int resId) {
        ShareHost2 host = ShareGlobals.shareConfig;
        if (host != null) {
            Context applicationContext = host.getApplicationContext();
            if (applicationContext != null) {
                return applicationContext.getString(resId);
            }
        }
        return null;
    }

    /**
     * When the string cannot be resolved, the view keeps its current text.
     */
    public static final void setAppString(TuxTextView view, int resId) {
        String text = getAppString(resId);
        if (text != null) {
            view.setText(text);
        }
    }
}
