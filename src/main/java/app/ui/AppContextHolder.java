package app.ui;

import android.app.Application;

/**
 * Shared static slots that start as null and false until assigned.
 */
public final class AppContextHolder {
    public static Application application;
    public static boolean initialized;
}
