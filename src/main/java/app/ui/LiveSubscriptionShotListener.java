/*
 * On a screenshot, calls the base handler first, then invokes every callback in the subscription's
 * screenshotCallbacks in iteration order. It returns false regardless of the base result.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostSubscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveSubscriptionShotListener extends ScreenShotListener {
    public final LiveHostSubscription subscription;

    public LiveSubscriptionShotListener(LiveHostSubscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public final boolean onShot(String str) {
        super.onShot(str);
        for (Function0<Unit> callback : subscription.screenshotCallbacks) {
            callback.invoke();
        }
        return false;
    }
}
