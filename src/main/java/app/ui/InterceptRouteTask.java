/*
 * Zero-argument task that calls ECRouterInterceptor.interceptRoute for one intent and route name.
 * Because invoke returns only Unit, the boolean result goes back to the caller through the shared
 * BooleanHolder.
 */
package app.ui;

import com.bytedance.router.RouteIntent;
import com.ss.android.ugc.aweme.ecommerce.core.router.ECRouterInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterceptRouteTask extends LambdaBase implements Function0 {
    public final BooleanHolder elementRef;
    public final ECRouterInterceptor interceptor;
    public final RouteIntent intent;
    public final String routeName;
    public final ValueBox<Integer> codeRef;

    public InterceptRouteTask(
            BooleanHolder element,
            ECRouterInterceptor interceptor,
            RouteIntent intent,
            String routeName,
            ValueBox<Integer> codeRef) {
        super(0);
        this.elementRef = element;
        this.interceptor = interceptor;
        this.intent = intent;
        this.routeName = routeName;
        this.codeRef = codeRef;
    }

    @Override
    public final Object invoke() {
        // codeRef.element is read when invoke runs, not at construction, so a code stored in the
        // box in between is the one passed on.
        boolean result = this.interceptor.interceptRoute(this.intent, this.routeName, this.codeRef.element);
        this.elementRef.element = result;
        return Unit.INSTANCE;
    }
}
