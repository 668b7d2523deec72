/*
 * Zero-argument function that touches ActivityStatusService.impl and then returns
 * ActivityStatusHolder.getInstance() on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.activity.status.sdk.api.ActivityStatusService;

import kotlin.jvm.functions.Function0;

public final class ActivityStatusLambda extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        ActivityStatusService.impl.getClass();
        return ActivityStatusHolder.getInstance();
    }

    public ActivityStatusLambda() {
        super(0);
    }
}
