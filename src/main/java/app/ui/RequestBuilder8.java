package app.ui;

import android.app.Activity;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Assembles and starts a permission request: permissions and interceptors collect in one
 * RequestChain, and start checks the weakly held activity, splices the shared extra and fallback
 * interceptors plus a PermissionConfig2 around the first ResultInterceptor, then hands control to
 * the chain. PermissionFilter.report records each outcome by code. startWhenActive wraps start for
 * an activity whose lifecycle already reports finishing or destroyed.
 */
public final class RequestBuilder8 {

    public final Cert cert;

    public final RequestChain chain;
    public WeakReference<Activity> activityRef;

    public RequestBuilder8(Cert cert) {
        this.cert = cert;
        this.chain = new RequestChain(cert);
    }


    public final void start(RequestListener2 requestListener) {
        PermissionFilter.report(0);
        // Stored before the checks, so the chain holds the listener even when the request is
        // cancelled below.
        this.chain.listener = requestListener;

        final WeakReference activityRef = this.activityRef;
        if (activityRef != null) {
            final Activity activity = (Activity) activityRef.get();
            if (activity != null) {
                // A finishing or destroyed activity falls through to report 1 and onCanceled.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    final RequestChain requestChain = this.chain;
                    final ArrayList permissions = new ArrayList(requestChain.permissions);

                    // A request needs at least one permission or interceptor; otherwise it is
                    // cancelled.
                    if (!permissions.isEmpty() || !this.chain.interceptors.isEmpty()) {
                        int resultCallbackIndex = -1;
                        final List interceptors = this.chain.interceptors;

                        int i = 0;
                        for (final Object obj : interceptors) {
                            // Guards the index counter against int overflow, which would make it
                            // negative.
                            if (i < 0) {
                                ListUtils16.throwCountOverflow();
                            }

                            // Only the first ResultInterceptor counts; addPermissions adds one per
                            // call, so later ones keep their places.
                            if (obj instanceof ResultInterceptor) {
                                if (resultCallbackIndex == -1) {
                                    resultCallbackIndex = i;
                                }
                            }

                            ++i;
                        }

                        // Without a ResultInterceptor nothing is spliced and the chain runs as
                        // built.
                        if (resultCallbackIndex >= 0) {
                            for (final Interceptor5 interceptor : PermissionRequest5.extraInterceptors) {
                                final InterceptorWrapper interceptorWrapper =
                                        new InterceptorWrapper(interceptor);
                                interceptorWrapper.chain = this.chain;
                                // Each insert at the same index lands before the previous one, so
                                // the wrapped extras end up in reverse order just ahead of the
                                // ResultInterceptor.
                                ListProtector.add(interceptors, resultCallbackIndex,
                                        interceptorWrapper);
                            }

                            final PermissionConfig2 config = new PermissionConfig2(activity,
                                    requestListener);
                            config.chain = this.chain;

                            // Inserted last at that index, so the config runs before all the
                            // extras. Example: chain [X, R] with extras E1, E2 and fallbacks F1,
                            // F2 becomes [F2, F1, X, config, E2, E1, R], with the extras wrapped.
                            ListProtector.add(interceptors, resultCallbackIndex, config);

                            for (final Interceptor5 interceptor : PermissionRequest5.fallbackInterceptors) {
                                // Fallbacks go in unwrapped, so the shared static instance points
                                // at this chain until proceed clears it under DebugFlags15.
                                interceptor.chain = this.chain;
                                // Inserting at 0 one by one puts the fallbacks first, in reverse
                                // list order.
                                ListProtector.add(interceptors, 0, interceptor);
                            }
                        }

                        // Runs only the head interceptor; the rest run only as each one calls
                        // proceed in turn.
                        this.chain.proceed();
                        PermissionFilter.report(2);
                        return;
                    }

                    PermissionFilter.report(1);
                    requestListener.onCanceled();
                    return;
                }

                PermissionFilter.report(1);
                requestListener.onCanceled();
                return;
            }

            PermissionFilter.report(1);
            requestListener.onCanceled();
            return;
        }

        // With no activity reference at all the listener is not told, unlike the other failures.
        PermissionFilter.report(13);
        return;

    }


    /**
     * Each call also appends a new ResultInterceptor, so two calls leave two in the chain.
     */
    public final RequestBuilder8 addPermissions(String... permissions) {
        final RequestChain chain = this.chain;
        final List list = ArrayUtils.toList(permissions);
        chain.permissions.addAll(list);
        final ResultInterceptor interceptor = new ResultInterceptor();
        this.chain.addInterceptor(interceptor);
        return this;
    }

    public final void startWhenActive(RequestListener2 requestListener) {

        Activity activity = this.activityRef != null ? this.activityRef.get() : null;
        if (activity instanceof SafActivity2) {
            KeyboardHostActivity owner = (KeyboardHostActivity) activity;
            // Only a SafActivity2 whose lifecycle registry reports finishing or destroyed takes
            // this path; every other case calls start directly.
            if (((SafLifecycleRegistry) owner.getLifecycle()).isStateReady(ActivityAction.IS_FINISHING) ||
                    ((SafLifecycleRegistry) owner.getLifecycle()).isStateReady(
                            ActivityAction.IS_DESTROY)) {
                int value = ActivityAction.IS_FINISHING.getValue() |
                        ActivityAction.IS_DESTROY.getValue();
                // Both lifecycle values are combined by bitwise OR and passed to addFlags; a null
                // result falls through to a plain start.
                Integer flags = WindowFlagUtils.addFlags(value, activity);
                if (flags != null) {
                    start(requestListener);
                    // The value addFlags returned is handed back right after start, so the change
                    // lasts only for the start call.
                    WindowFlagUtils.restoreFlags(flags, activity);
                    return;
                }
            }
        }

        start(requestListener);
        return;
    }
}
