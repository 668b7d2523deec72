package app.ui;

import android.app.Application;
import android.content.Context;

/** The application and its context, for code that has no context of its own. */
public final class AppContextProvider {
    public static final AppContextProvider INSTANCE = new AppContextProvider();

    private AppContextProvider() {
    }

    public static Context getContext() {
        return AppContextHolder.getAppContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    /** The application that was set at start, else the application behind the app's context. */
    public static Application getApplication() {
        if (AppContextHolder.application != null) {
            return AppContextHolder.application;
        }
        Context context = getContext();
        return context == null ? null : (Application) context.getApplicationContext();
    }
}
