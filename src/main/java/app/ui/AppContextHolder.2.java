/*
 * Fetches the application Context once at class load into a static final field.
 */
package app.ui;

import android.content.Context;

public final class AppContextHolder {

    public static final Context appContext;

    static {
        AppContextProvider.INSTANCE.getClass();
        appContext = AppContextProvider.getAppContext();
    }
}
