/*
 * Turns an account result callback into a badge refresh. The constructor stores a Context and a
 * kind, and onAccountResult switches on the kind. Both known kinds call
 * AwemeRedBadgerManager.refreshBadge with that Context and ignore the status, success and user
 * arguments.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.awemepushlib.manager.AwemeRedBadgerManager;

public class AccountResultAdapter implements AccountListener2 {
    // Selects which of the merged listeners this instance acts as.
    public final int kind;

    /**
     * Holds the Context passed to the constructor as an Object; each handler casts it back before
     * use.
     */
    public Object target;

    public AccountResultAdapter(Context target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAccountResult(int status, boolean success, int status2, User user) {
        switch (kind) {
            case 0: {
                onAccountResultKind0(this, status, success, status2, user);
                return;
            }
            case 1: {
                onAccountResultKind1(this, status, success, status2, user);
                return;
            }
            // Any kind other than 0 or 1 drops the callback without side effects.
            default: {
                return ;
            }
        }
    }

    public static final void onAccountResultKind0(AccountResultAdapter psthis, int status, boolean success, int status2, User user) {
        Context context = (Context) psthis.target;
        AwemeRedBadgerManager.refreshBadge(context);
    }

    public static final void onAccountResultKind1(AccountResultAdapter psthis, int status, boolean success, int status2, User user) {
        Context context = (Context) psthis.target;
        AwemeRedBadgerManager.refreshBadge(context);
    }
}
