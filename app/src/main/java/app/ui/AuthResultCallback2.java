/*
 * Callback for a single outcome: an error with a server-error flag and arguments, or success data
 * with a new-login flag.
 */
package app.ui;

import android.os.Bundle;

public interface AuthResultCallback2 {
    void onError(Throwable error, boolean serverError, Bundle args);

    void onSuccess(Bundle data, boolean isNewLogin);
}
