/*
 * Adapts an account result listener to a two-argument callback. It forwards only the success flag
 * and the user's uid, and drops the type and code arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountResultCallback implements AccountResultListener {
    public final Function2<Boolean, String, Unit> callback;

    @Override
    public final void onAccountResult(int type, boolean success, int code, User user) {
        Function2<Boolean, String, Unit> function2 = this.callback;
        Boolean isSuccess = success;
        String uid = user != null ? user.getUid() : null;
        // A missing user or a null uid is reported as "0", so the callback never receives a null
        // second argument.
        if (uid == null) {
            uid = "0";
        }
        function2.invoke(isSuccess, uid);
    }

    public AccountResultCallback(AccountResultLambda accountResultLambda) {
        this.callback = accountResultLambda;
    }
}
