/*
 * Immutable carrier of the login entry context that exposes its constructor values through
 * LoginContextInfo. Failed3PClickListener reads it from the selector for logging, requests and
 * page launches.
 */
package app.ui;

import android.os.Bundle;

public final class LoginInfo implements LoginContextInfo {
    public final String enterFrom;
    public final String enterMethod;
    public final String sessionId;
    public final String loginPanelType;
    public final String channel;
    /**
     * Stored as given, and getExtras returns this same Bundle.
     */
    public final Bundle extras;

    public LoginInfo(String enterFrom, String enterMethod, String sessionId, String loginPanelType, String channel,
            Bundle bundle) {
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.sessionId = sessionId;
        this.loginPanelType = loginPanelType;
        this.channel = channel;
        this.extras = bundle;
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final String getEnterFrom() {
        return this.enterFrom;
    }

    @Override
    public final String getEnterMethod() {
        return this.enterMethod;
    }

    @Override
    public final String getRegion() {
        // Region is not stored, so this always returns a constant empty string whatever the
        // constructor received.
        return "";
    }

    @Override
    public final String channel() {
        return this.channel;
    }

    @Override
    public final Bundle getExtras() {
        return this.extras;
    }

    @Override
    public final String getLoginPanelType() {
        return this.loginPanelType;
    }
}
