/*
 * Read-only view of app-wide facts needed by this package: app identity, channel, device id, store
 * region, language, login state, application context, account info and version info. It also
 * builds a network client for a given context.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

public interface AppEnvironment extends AppBaseService {

    void isOffline();

    ExpiringValue getVersionInfo();

    int getAppId();

    String getAppName();

    String getStoreRegionUpperCase();

    Application getApplication();

    String getChannel();

    String getDeviceId();

    Context getApplicationContext();

    NetworkClient createNetworkClient(Context context);

    boolean isLoggedIn();

    void isDebug();

    ContextIntProvider getAccountInfo();

    String getLanguage();
}
