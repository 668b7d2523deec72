/*
 * Static slots for the Application, which AppInitializer stores here as both the context and the
 * application.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

public final class AppContextHolder4 {
    public static Context context;
    public static Application application;
}
