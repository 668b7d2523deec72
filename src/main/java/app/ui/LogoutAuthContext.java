/*
 * Auth context fixed to LOGOUT, with no config, no switch flag, and a restart flag.
 */
package app.ui;

import android.os.Bundle;

public final class LogoutAuthContext extends AuthContext {
    public final boolean forceRestart;

    public LogoutAuthContext(Bundle bundle, boolean forceRestart) {
        super(bundle, null, false, AuthType.LOGOUT);
        this.forceRestart = forceRestart;
    }
}
