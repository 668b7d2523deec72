/*
 * Per-request state for a permission request: the permission list, an ordered list of Interceptor5
 * steps, a listener and weak references to context and result callback. proceed removes and runs
 * the head interceptor, which continues the chain by calling proceed again; once the list is empty
 * the result callback is told it finished. cancel notifies both callbacks and drops the remaining
 * steps.
 */
package app.ui;

import android.content.Context;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class RequestChain {

    public final Cert cert;

    /**
     * Consumed from the front by proceed, so it shrinks as the request runs.
     */
    public final List<Interceptor5> interceptors;

    public final ArrayList<String> permissions;

    public Map<String, String> extras;

    public RequestListener2 listener;

    public WeakReference<Context> contextRef;

    public WeakReference<ResultCallback58> resultRef;

    public RequestChain(Cert cert) {
        this.cert = cert;
        this.permissions = new ArrayList();
        this.interceptors = new ArrayList();
    }

    public final void addInterceptor(Interceptor5 interceptor) {
        // The back reference is set first, so proceed later hands this chain and its permissions
        // to the interceptor.
        interceptor.chain = this;
        // Explain-popup interceptors go to the front of the chain
        if (interceptor instanceof ExplainPopupCallback) {
            ListProtector.add(this.interceptors, 0, interceptor);
        } else {
            this.interceptors.add(interceptor);
        }
    }

    public final void cancel() {
        final WeakReference resultRef = this.resultRef;
        if (resultRef != null) {
            final ResultCallback58 resultCallback58 = (ResultCallback58) resultRef.get();
            if (resultCallback58 != null) {
                resultCallback58.onCancel();
            }
        }

        final RequestListener2 listener = this.listener;
        if (listener != null) {
            listener.onCanceled();
        }

        // After clearing, a later proceed goes straight to the empty branch and calls onFinish.
        this.interceptors.clear();
    }

    // Runs the next interceptor, or reports completion once none are left
    public final void proceed() {
        String[] permissions;
        if (!this.interceptors.isEmpty()) {
            // Removed before it runs, so an interceptor that calls proceed reaches the next one
            // rather than itself.
            final Interceptor5 interceptor = ListProtector.remove(this.interceptors, 0);
            final RequestChain chain = interceptor.chain;
            // Permissions come from the interceptor's own chain, normally this one, as a fresh
            // array per step. Example: permissions [a, b] give a new array [a, b]; a null chain
            // gives an empty array and passes null as the chain.
            String[] permissionsArray = chain != null
                    ? (String[]) new ArrayList(chain.permissions).toArray(new String[0]) : null;

            permissions = permissionsArray;
            if (permissionsArray == null) {
                permissions = new String[0];
            }

            interceptor.intercept(chain, Arrays.copyOf(permissions, permissions.length));
        } else {
            final WeakReference resultRef = this.resultRef;

            if (resultRef != null) {
                final ResultCallback58 resultCallback58 = (ResultCallback58) resultRef.get();
                if (resultCallback58 != null) {
                    resultCallback58.onFinish();
                }
            }

            // Drops the chain back references on the shared static interceptors so they no longer
            // point at this finished request.
            if (DebugFlags15.enabled) {
                for (final Interceptor5 interceptor : PermissionRequest5.interceptors) {
                    interceptor.chain = null;
                }

                for (final Interceptor5 interceptor : PermissionRequest5.extraInterceptors) {
                    interceptor.chain = null;
                }

                for (final Interceptor5 interceptor : PermissionRequest5.fallbackInterceptors) {
                    interceptor.chain = null;
                }
            }
        }
    }

}
