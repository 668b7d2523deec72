package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class InflateFinishDispatcher implements InflateFinishedListener {
    public final LiveRoomHolder host;
    public final String configName;

    public InflateFinishDispatcher(LiveRoomHolder host) {
        this.host = host;
        configName = "ttlive_fragment_portrait_interaction_constraint_update";
    }

    @Override
    public final void onInflateFinished(View view, int resId, ViewGroup parent) {
        // Only a non-null view is registered. The pending callbacks below still run with a null
        // view.
        if (view != null) {
            String name = configName;
            ViewInflater6.INSTANCE.registerLayout(resId, view, new LayoutConfig10(name, ResourceSpec.INTERACTION));

        }

        // Removing the list makes each queued callback fire once per resId. A later inflate of the
        // same id finds none.
        List<InflateFinishedListener> callbacks = host.pendingCallbacks.remove(Integer.valueOf(resId));
        if (callbacks != null) {
            for (InflateFinishedListener callback : callbacks) {
                callback.onInflateFinished(view, resId, parent);
            }
        }
    }
}
