/*
 * Front object of a permission request: its constructor creates a RequestBuilder8 that holds the
 * activity weakly, and its add methods forward to that builder and return it, so callers continue
 * on the builder. The static lists hold interceptors shared by all requests, filled by the shared
 * InterceptorLoader and read by RequestBuilder8.start and RequestChain.proceed.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.bpea.basics.Cert;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedList;

public final class PermissionRequest5 {
    public static final InterceptorLoader loader = new InterceptorLoader();
    public static final LinkedList<Interceptor5> interceptors;
    public static final LinkedList<Interceptor5> extraInterceptors;
    public static final LinkedList<Interceptor5> fallbackInterceptors;

    /**
     * Set by InterceptorLoader once loading has been attempted, which keeps the static lists from
     * being filled twice.
     */
    public static boolean loaded;
    public final RequestBuilder8 builder;

    static {
        interceptors = new LinkedList();
        extraInterceptors = new LinkedList();
        fallbackInterceptors = new LinkedList();
    }


    public PermissionRequest5(Activity activity, Cert cert) {
        final RequestBuilder8 builder = new RequestBuilder8(cert);
        // Weak references let the activity be collected while the request is pending; start treats
        // a cleared reference as cancellation.
        builder.activityRef = new WeakReference(activity);
        builder.chain.contextRef = new WeakReference(activity);
        this.builder = builder;
    }

    /**
     * Goes through the loader, so shared interceptors are loaded and wrapped, unlike calling the
     * constructor directly.
     */
    public static final PermissionRequest5 create(Activity activity, Cert cert) {
        return loader.createRequest(activity, cert);
    }

    public final RequestBuilder8 addInterceptor(Interceptor5 interceptor) {
        final RequestBuilder8 builder = this.builder;
        builder.chain.addInterceptor(interceptor);
        return builder;
    }

    public final RequestBuilder8 addPermissions(String... permissions) {
        final RequestBuilder8 builder = this.builder;
        builder.addPermissions(Arrays.copyOf(permissions, permissions.length));
        return builder;
    }

    public final void startWhenActive(RequestListener2 requestListener) {
        this.builder.startWhenActive(requestListener);
    }
}
