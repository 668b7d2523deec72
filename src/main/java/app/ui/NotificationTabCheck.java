/*
 * Returns whether the NOTIFICATION tab is outside the slide page and enabled; && skips the second
 * check when the first fails.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NotificationTabCheck extends LambdaBase implements Function0 {

    public NotificationTabCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MainTabManager.isNotInSlidePage("NOTIFICATION") && MainTabManager.isNotificationTabEnabled();
    }
}
