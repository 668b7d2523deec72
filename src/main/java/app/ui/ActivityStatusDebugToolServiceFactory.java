/*
 * Zero-argument function object that builds a new ActivityStatusDebugToolServiceImpl on every
 * invoke call; any caching is left to whoever calls it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.activity.status.sdk.core.ActivityStatusDebugToolServiceImpl;

import kotlin.jvm.functions.Function0;

public final class ActivityStatusDebugToolServiceFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new ActivityStatusDebugToolServiceImpl();
    }

    public ActivityStatusDebugToolServiceFactory() {
        super(0);
    }
}
