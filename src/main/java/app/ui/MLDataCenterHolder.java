/*
 * Resolves the IMLDataCenterService once at class load. A registered service wins; otherwise a
 * shared MLDataCenterServiceImpl kept on ServiceRegistry is used.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.api.IMLDataCenterService;
import com.ss.android.ugc.aweme.ml.feature.MLDataCenterServiceImpl;

public final class MLDataCenterHolder {
    public static final IMLDataCenterService dataCenterService;

    static {
        IMLDataCenterService iMLDataCenterService = MLDataCenterHolder.dataCenterService;
        Object serviceNullable = ServiceRegistry.getService(IMLDataCenterService.class, false);
        // A non-null registered service is used, and the default implementation is not built.
        if (serviceNullable != null) {
            iMLDataCenterService = (IMLDataCenterService) serviceNullable;
        } else {
            // Lazily create the default implementation once
            if (ServiceRegistry.mlDataCenterServiceImpl == null) {
                synchronized (IMLDataCenterService.class) {
                    // Rechecked under the lock because another thread may have created the
                    // instance after the first check; this keeps one shared instance.
                    if (ServiceRegistry.mlDataCenterServiceImpl == null) {
                        ServiceRegistry.mlDataCenterServiceImpl = new MLDataCenterServiceImpl();
                    }
                }
            }
            iMLDataCenterService = ServiceRegistry.mlDataCenterServiceImpl;
        }
        dataCenterService = iMLDataCenterService;
    }
}
