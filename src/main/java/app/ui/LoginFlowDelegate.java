/*
 * Starts the switch flow from a bundle and a flag passed straight through.
 */
package app.ui;

import android.os.Bundle;

public final class LoginFlowDelegate {
    public static final PendingTask startLogin(Bundle bundle, Boolean isSwitchAccount) {
        return AuthFlowFactory.createSwitchFlow(bundle, isSwitchAccount);
    }
}
