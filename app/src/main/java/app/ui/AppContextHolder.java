package app.ui;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Shared static slots that start as null and false until assigned.
 */
public final class AppContextHolder {
    public static Application application;
    public static boolean initialized;

    public static WeakReference<Context> appContextRef;

    public static ContextProvider contextProvider;

    /**
     * Returns the cached context, or else asks contextProvider and caches a non-null answer.
     * Returns null when neither has one.
     */
    public static Context getAppContext() {
        if (appContextRef != null && appContextRef.get() != null) {
            return appContextRef != null ? appContextRef.get() : null;
        }

        if (contextProvider != null) {
            Context context = contextProvider.getContext();
            if (context != null) {
                setAppContext(context);
                return context;
            }
        }

        return null;
    }

    /**
     * The first live context wins; later calls are ignored until the weak reference is cleared.
     */
    public static void setAppContext(Context context) {
        if (appContextRef != null && appContextRef.get() != null) {
            return;
        }

        // For an Application, its base context is stored, not the Application itself.
        if (context instanceof Application) {
            appContextRef = new WeakReference<>(((Application) context).getBaseContext());
        } else {
            appContextRef = new WeakReference<>(context);
        }
    }
}
