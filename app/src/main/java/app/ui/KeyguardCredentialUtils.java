/*
 * Builds the system intent that asks the user to confirm the device lock credential, showing the
 * given title and description.
 */
package app.ui;

import android.app.KeyguardManager;
import android.content.Intent;

public final class KeyguardCredentialUtils {

    public static Intent buildCredentialIntent(KeyguardManager keyguardManager,
            CharSequence title, CharSequence description) {
        return keyguardManager.createConfirmDeviceCredentialIntent(title, description);
    }
}
