/*
 * Zero-argument function that, on each call, creates a new User and sets its allow status to 1
 * before returning it.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.jvm.functions.Function0;

public final class AllowedUserFactory extends LambdaBase implements Function0 {
    public AllowedUserFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        User user = new User();
        user.setAllowStatus(1);
        return user;
    }
}
