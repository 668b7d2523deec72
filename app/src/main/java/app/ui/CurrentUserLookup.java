/*
 * No-argument function that, on each call, asks the user service singleton for its user component
 * and returns whatever current user it reports then.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.jvm.functions.Function0;

public final class CurrentUserLookup extends Lambda implements Function0 {
    public CurrentUserLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UserService.getInstance().user().getCurrentUser();
    }
}
