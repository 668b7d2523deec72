/*
 * Gives static access to the application context and to services registered with the
 * ServiceManager singleton.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    /** The application's context. */
    public static final Context context = ApplicationHolder.getApplication();

    /**
     * Forwards the lookup to ServiceManager.get(); the class argument sets the type that is
     * returned.
     */
    public static final <SERVICE> SERVICE getService(Class<? extends SERVICE> clazz) {
        return ServiceManager.get().getService(clazz);
    }
}
