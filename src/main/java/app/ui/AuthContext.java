/*
 * Bundles the extras, configuration, switch flag and resolved auth type that the after-auth hooks
 * read.
 */
package app.ui;

import android.os.Bundle;

public class AuthContext {
    public final Bundle extras;
    public final AccountConfig config;
    public final boolean isSwitchAccount;
    public final AuthType authType;

    public AuthContext(Bundle bundle, AccountConfig config, boolean isSwitchAccount) {
        // The three-argument form derives the type from the bundle's previous_uid and the current
        // login state through AuthTypeResolver.
        this(bundle, config, isSwitchAccount, AuthTypeResolver.resolveAuthType(bundle));
    }

    public AuthContext(Bundle bundle, AccountConfig config, boolean isSwitchAccount, AuthType authType) {
        this.extras = bundle;
        this.config = config;
        this.isSwitchAccount = isSwitchAccount;
        this.authType = authType;
    }
}
