/*
 * Supplies, as a no-argument Kotlin function, the current user id read from the live SDK
 * UserService on each call, turned into a decimal string.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrentUserIdProvider3 extends Lambda implements Function0 {
    public CurrentUserIdProvider3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        long userId = UserService.getInstance().user().getCurrentUserId();
        return String.valueOf(userId);
    }
}
