/*
 * Router injection hook that runs the anchor point and fragment router setup on every call. It
 * then adds one PowerPageInterceptor as the router's last interceptor, guarded by
 * PowerPageTask.interceptorAdded.
 */
package app.ui;

import com.bytedance.ies.powerpage.interceptor.PowerPageInterceptor;
import com.bytedance.ies.ugc.aweme.smartanchor_declaration.RouterAnchorPoint;
import com.bytedance.router.IRouterInjectInitializer;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.legoImp.task.PowerPageTask;

public final class PowerPageRouterInitializer implements IRouterInjectInitializer {
    @Override
    public final void injectInitialize() {
        RouterAnchorPoint.getPoint().run(new Object());
        FragmentRouterImpl.INSTANCE.init();
        PowerPageTask task = PowerPageTask.INSTANCE;
        // The unlocked check skips locking once the flag is set. The recheck under the
        // PowerPageTask lock keeps two concurrent callers from both adding the interceptor.
        if (PowerPageTask.interceptorAdded) {
            return;
        }
        synchronized (task) {
            boolean isAdded = PowerPageTask.interceptorAdded;
            if (!isAdded) {
                PowerPageTask.interceptorAdded = true;
                SmartRouter.addLastInterceptor(new PowerPageInterceptor());
            }
        }

    }
}
