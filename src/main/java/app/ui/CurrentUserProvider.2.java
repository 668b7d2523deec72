/*
 * Zero-argument function that returns the current user from the service locator each time it is
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CurrentUserProvider extends BaseLambda implements Function0 {
    public CurrentUserProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.getInstance().getCurUser();
    }
}
