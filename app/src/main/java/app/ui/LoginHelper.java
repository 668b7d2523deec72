/*
 * Interface for login state: check whether a user is logged in, log out, refresh, and request a
 * login from an activity with a Function0 callback.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface LoginHelper {

    boolean isLogin();

    void logout();

    void requireLogin(Activity activity, String str, int i,
                      Bundle bundle, Function0<Unit> function0);

    void refreshLogin();
}
