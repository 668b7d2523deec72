/*
 * Zero-argument function that returns ProfileBottomTabServiceImpl.getInstance() on each invoke, so
 * callers can delay fetching that service until they need it.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.ui.profiletab.ProfileBottomTabServiceImpl;

import kotlin.jvm.functions.Function0;

public final class ProfileBottomTabGetter extends LambdaBase implements Function0 {
    public ProfileBottomTabGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ProfileBottomTabServiceImpl.getInstance();
    }
}
