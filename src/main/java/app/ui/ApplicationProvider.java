/*
 * Resolves the Application, preferring the one held by the installed HostApplicationHolder and
 * falling back to ApplicationHolder.getApplication.
 */
package app.ui;

import android.app.Application;
import android.content.res.Resources;

public final class ApplicationProvider {
    public static ApplicationHolder2 provider;

    public static final Application getApplication() {
        ApplicationHolder2 holder = provider;
        Application app;
        if (holder != null) {
            // The cast assumes the installed provider is a HostApplicationHolder; any other
            // implementation throws ClassCastException.
            app = ((HostApplicationHolder) holder).application;
            if (app != null) {
                return app;
            }
            app = ApplicationHolder.getApplication();
            if (app != null) {
                return app;
            }
        }
        app = ApplicationHolder.getApplication();
        return app;
    }

    public static Resources getResources() {
        // Requires a provider holding a non-null application; otherwise this call throws.
        return ((HostApplicationHolder) provider).application.getResources();
    }

}
