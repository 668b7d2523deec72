/*
 * Loads the process-wide permission interceptors once from the PowerPermissionsTask provider into
 * PermissionRequest5's static lists, then builds each new PermissionRequest5 with a wrapper around
 * every interceptor in the main list. Extra interceptors are only stored here;
 * RequestBuilder8.start splices them in later.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.ies.powerpermissions.IGetInterceptor;
import com.ss.android.ugc.aweme.legoImp.task.PowerPermissionsTask;

import java.util.List;

public final class InterceptorLoader {

    public final void loadInterceptors() {
        if (!PermissionRequest5.loaded) {
            synchronized (this) {
                // The second check inside the lock stops a caller that waited on the lock from
                // adding the same interceptors a second time.
                if (!PermissionRequest5.loaded) {
                    final IGetInterceptor getInterceptor = PowerPermissionsTask.getInterceptorProvider();
                    if (getInterceptor != null) {
                        final List<Interceptor5> interceptors = getInterceptor.getInterceptors();
                        if (interceptors != null) {
                            for (final Interceptor5 interceptor : interceptors) {
                                PermissionRequest5.interceptors.add(interceptor);
                            }
                        }

                        final List<Interceptor5> extInterceptors = getInterceptor.getExtraInterceptors();
                        if (extInterceptors != null) {
                            for (final Interceptor5 interceptor : extInterceptors) {
                                PermissionRequest5.extraInterceptors.add(interceptor);
                            }
                        }
                    }

                    // Set even when the provider or its lists are null, so loading is not retried
                    // later.
                    PermissionRequest5.loaded = true;
                }
            }
        }

    }

    public final PermissionRequest5 createRequest(Activity activity, Cert cert) {
        this.loadInterceptors();
        PermissionRequest5 permissionRequest5 = new PermissionRequest5(activity, cert);
        for (final Interceptor5 interceptor : PermissionRequest5.interceptors) {
            // Each request gets its own wrapper, whose chain field addInterceptor sets, so the
            // shared interceptor's own chain field is left alone.
            final InterceptorWrapper wrapper = new InterceptorWrapper(interceptor);
            permissionRequest5.addInterceptor(wrapper);
        }

        return permissionRequest5;
    }
}
