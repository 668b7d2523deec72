/*
 * Per-container context giving bridge code its view, context, activity, host, services and event
 * sink. View, host and activity are held weakly, and getContext and getView fall back to a
 * registered Context or View service when the view is gone. Services live in a class-keyed map of
 * strong or weak holders.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ContainerContext implements BridgeSdkContext {
    public WeakReference<View> viewRef;
    public WeakReference<BridgeContextWrapper> hostRef;
    public EventSink4 eventSink;
    public String containerId;
    /**
     * Insertion-ordered; putting a class again replaces its holder without changing its position.
     */
    public final Map<Class<?>, ServiceHolder11<?>> services = new LinkedHashMap<>();
    public WeakReference<Activity> activityRef;

    @Override
    public final BridgeContextWrapper getHost() {
        WeakReference<BridgeContextWrapper> weakReference = this.hostRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public final <T> void putStrongService(Class<T> cls, T t) {
        this.services.put(cls, new StrongServiceHolder<>(t));
    }

    @Override
    public final <T> T getService(Class<T> cls) {
        // Returns null when no holder is registered for the class or the holder yields null; the
        // cast to T is unchecked.
        ServiceHolder11<?> serviceHolder = this.services.get(cls);
        if (serviceHolder != null) {
            return (T) serviceHolder.getService();
        }
        return null;
    }

    @Override
    public final Activity getActivity() {
        // Derived from getContext through ActivityUtils on each call, not from activityRef.
        return (Activity) new WeakReference<>(ActivityUtils.fromContext(getContext())).get();
    }

    public final void attachHost(BridgeContextWrapper bridgeContextWrapper) {
        WeakReference<BridgeContextWrapper> weakReference = this.hostRef;
        // Only the first live host sticks: a new one is taken only when none was set or the
        // earlier one was collected.
        if (weakReference == null || weakReference.get() == null) {
            this.hostRef = new WeakReference<>(bridgeContextWrapper);
        }
    }

    @Override
    public final String getContainerID() {
        return this.containerId;
    }

    @Override
    public final Context getContext() {
        Context context;
        View view;
        WeakReference<View> weakReference = this.viewRef;
        // Any missing link, an unset reference, a collected view or a view with no context, falls
        // back to the Context service; e.g. a collected view makes this return
        // getService(Context.class).
        if (weakReference == null || (view = weakReference.get()) == null || (context = view.getContext()) == null) {
            return getService(Context.class);
        }
        return context;
    }

    @Override
    public final View getView() {
        View view;
        WeakReference<View> weakReference = this.viewRef;
        // Same fallback for the view itself, to a registered View service.
        if (weakReference == null || (view = weakReference.get()) == null) {
            return getService(View.class);
        }
        return view;
    }

    public final <T> void putWeakService(Class<T> cls, T t) {
        this.services.put(cls, new WeakServiceHolder<>(t));
    }

    @Override
    public final void sendEvent(String str, JSONObject jSONObject) {
        EventSink4 eventSink4 = this.eventSink;
        // Events are dropped silently when no sink is set.
        if (eventSink4 != null) {
            eventSink4.emit(str, jSONObject);
        }
    }

    public final void attachActivity(Activity activity) {
        WeakReference<Activity> weakReference = this.activityRef;
        // Same first-live-value rule as attachHost.
        if (weakReference == null || weakReference.get() == null) {
            this.activityRef = new WeakReference<>(activity);
        }
    }
}
