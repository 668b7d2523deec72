/*
 * Opens the Keva repository named subscriptions_repo once, when the class initializes, and shares
 * it through a static field.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class SubscriptionsKeva {
    public static final Keva repo;

    static {
        repo = Keva.getRepo("subscriptions_repo");
    }
}
