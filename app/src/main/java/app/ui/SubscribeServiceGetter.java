/*
 * Zero-argument function that fetches the ISubscribeService implementation through
 * ServiceLocator26 and calls its subscription-status method. It discards the value that method
 * returns.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscribeServiceGetter extends Lambda implements Function0 {
    public SubscribeServiceGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Class<ISubscribeService> serviceClass = ISubscribeService.class;
        ServiceLocator26.getService(serviceClass).getSubscriptionStatusMethod();
        // The result of the call above is dropped, so callers always receive null.
        return null;
    }
}
