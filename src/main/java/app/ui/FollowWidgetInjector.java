/*
 * One-argument function that sets an AssemConfigBase's type to the assem class of the
 * follow-widget service. It uses a service found in ServiceRegistry when there is one. Otherwise
 * it creates one shared FollowWidgetServiceImpl the first time and reuses it after that.
 */
package app.ui;

import com.ss.android.ugc.aweme.follow.widget.FollowWidgetServiceImpl;
import com.ss.android.ugc.aweme.live.assem.IFollowWidgetService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowWidgetInjector extends LambdaBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        AssemConfigBase assemConfigBase2 = (AssemConfigBase) o;
        Object registered = ServiceRegistry.getService(IFollowWidgetService.class, false);
        IFollowWidgetService service;
        if (registered != null) {
            service = (IFollowWidgetService) registered;
        } else {
            // create the default implementation once, guarded by double-checked locking
            if (ServiceRegistry.followWidgetService == null) {
                // Locking on IFollowWidgetService.class serializes creation, so concurrent first
                // calls build a single FollowWidgetServiceImpl and later calls reuse it.
                synchronized (IFollowWidgetService.class) {
                    if (ServiceRegistry.followWidgetService == null) {
                        ServiceRegistry.followWidgetService = new FollowWidgetServiceImpl();
                    }
                }
            }
            service = ServiceRegistry.followWidgetService;
        }
        assemConfigBase2.type = service.getAssemClass();
        return Unit.INSTANCE;
    }

    public FollowWidgetInjector() {
        super(1);
    }
}
