package app.ui;

import android.content.Context;

/**
 * The application's context, with its app id and release channel, for code that has no context of
 * its own. It answers the context that AppContextHolder was given.
 */
public final class AppContextHolder20 {
    public static final AppContextHolder20 INSTANCE = new AppContextHolder20();
    public static final AppContextHolder20 instance = INSTANCE;

    /** The app's id and release channel, as the app's start sets them (none here). */
    public static int appId;

    public static String channel;

    private AppContextHolder20() {
    }

    public static Context getContext() {
        return AppContextHolder.getAppContext();
    }

    public static Context context() {
        return getContext();
    }

    public static Context get() {
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context appContext() {
        return getContext();
    }
}
