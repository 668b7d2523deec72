/*
 * Callback contract for account changes, receiving an int change type and two User objects.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public interface AccountListener {
    public abstract void onAccountChanged(int type, User changed, User unchanged);
}
