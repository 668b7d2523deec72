/*
 * Startup hook that only calls an empty keep method when the given application is the host
 * application class and does nothing for any other type.
 */
package app.ui;

import android.app.Application;

import com.ss.android.ugc.aweme.app.host.AwemeHostApplication;
import com.ss.android.ugc.aweme.app.host.Keep;

public final class HostAppInitializer implements AppStartupHook {
    public static final void initialize(Application application) {
        if (application instanceof AwemeHostApplication) {
            Keep.emptyMethod();
        }
    }
}
