/*
 * Shared base for flow steps. It holds the step's listener, a list of weakly held host activities,
 * and a map of experiment bucket ids that is built once in the constructor. Listener access, the
 * activity list and finishing are final. cancel and onChildResult do nothing unless a subclass
 * overrides them.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.biz.wallet.network.model.ABTestInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseFlowSession implements FlowStep {
    /**
     * Holds the constructor map's keys mapped to their bucketId. Entries whose bucketId fails the
     * isNotEmpty check are left out, so a key can be in the map but absent here.
     */
    public final HashMap<String, String> bucketIds = new HashMap<>();
    public FlowListener listener;
    public final List<WeakReference<HostActivity>> hostActivities = new ArrayList();

    @Override
    public final FlowListener getListener() {
        return this.listener;
    }

    @Override
    public final List<WeakReference<HostActivity>> getHostActivities() {
        return this.hostActivities;
    }

    @Override
    public final void finishActivities() {
        // Entries whose activity has been collected are skipped. Each live entry is cast to
        // Activity, so every HostActivity added must be an Activity. The list is cleared
        // afterwards, so a second call finishes nothing.
        Iterator<WeakReference<HostActivity>> it = this.hostActivities.iterator();
        while (true) {
            if (it.hasNext()) {
                Activity activity = (Activity) it.next().get();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                this.hostActivities.clear();
                return;
            }
        }
    }

    /**
     * A null map leaves bucketIds empty.
     */
    public BaseFlowSession(Map<String, ABTestInfo> map) {
        if (map != null) {
            for (Map.Entry<String, ABTestInfo> entry : map.entrySet()) {
                String key = entry.getKey();
                ABTestInfo value = entry.getValue();
                if (StringCheckUtils.isNotEmpty(value.bucketId)) {
                    this.bucketIds.put(key, value.bucketId);
                }
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public final void setListener(FlowListener flowListener) {
        this.listener = flowListener;
    }

    @Override
    public void onChildResult(FlowStep flowStep, Object obj) {
    }
}
