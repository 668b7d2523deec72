/*
 * Read-only view of login context: channel, app ID, region, session, token, user ID and extras.
 */
package app.ui;

import android.os.Bundle;

public interface LoginContextInfo {
    String channel();

    String getAppId();

    Bundle getExtras();

    String getRegion();

    String getSessionId();

    String getToken();

    String getUserId();
}
