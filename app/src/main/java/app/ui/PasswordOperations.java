/*
 * Contract for changing, setting and verifying a password from an Activity. Each call takes a
 * Bundle of extras and reports through a ResultListener10.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

public interface PasswordOperations {
    void changePassword(Activity activity, String token, String password, Bundle extras, ResultListener10 listener);

    void setPassword(Activity activity, Bundle extras, ResultListener10 listener);

    void setPasswordForMT(Activity activity, String token, String password, String ticket, Bundle extras, ResultListener10 listener);

    void verifyPassword(Activity activity, String password, Bundle extras, ResultListener10 listener);
}
