/*
 * Holds the process-wide BcmService. It starts as a no-op and is replaced through reflection by
 * the implementation class when that class can be loaded.
 */
package app.ui;

import java.lang.reflect.Constructor;

public final class BcmChainProvider {
    public static BcmService service = NoOpBcmService.instance;

    public static void initService() {
        BcmInitTarget bcmService = service;
        // Only the no-op is replaced, so repeated calls after a successful swap do nothing.
        if (!(bcmService instanceof NoOpBcmService)) {
            return;
        }
        // The prerequisite mark goes on the no-op before the swap, so BcmInitStatus sees it even
        // if loading the implementation fails.
        bcmService.setInitPrerequisites(1);
        try {
            Class<?> clz = Class.forName("com.bytedance.android.bcm.impl.BcmServiceImpl");
            Constructor<?> constructor = clz.getDeclaredConstructor(new Class[0]);
            constructor.setAccessible(true);
            BcmService instance = (BcmService) constructor.newInstance(new Object[0]);
            // On any failure the service stays the no-op, and a later call tries again.
            service = instance;
        } catch (Throwable th) {
        }
    }
}
