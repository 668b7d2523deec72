/*
 * Delegates route matching to the interceptor's own matchInterceptRules check for the given route
 * intent.
 */
package app.ui;

import com.bytedance.router.RouteIntent;
import com.bytedance.router.interceptor.IInterceptor;

/**
 * Route interceptor rules.
 */
public final class InterceptorRules {
    public static boolean matchesRoute(IInterceptor interceptor, RouteIntent intent) {
        return interceptor.matchInterceptRules(intent);
    }
}
