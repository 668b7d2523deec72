/*
 * Collects the ActivityCallbacks attached to a root fragment. It asks the main activity's
 * view-model registry for the supervisor of that fragment. It then walks the supervisor's assem
 * list and keeps each assem that also implements ActivityCallbacks, so activity events can be
 * forwarded to them.
 */
package app.ui;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.main.MainRootFragmentBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AssemListenerCollector {
    public static final List<ActivityCallbacks> collectCallbacks(MainRootFragmentBase base, MainActivity mainActivity) {
        AssemSupervisor supervisor = ViewModelRegistry2.forActivity(mainActivity).findSupervisor(base);
        // The supervisor may be missing. In that case assems is null and the method returns null
        // rather than an empty list.
        CopyOnWriteArrayList<AssemContextHolder> assems = supervisor != null ? supervisor.assems : null;
        List<ActivityCallbacks> result = null;

        if (assems != null) {
            result = new ArrayList<>();
            // Iterating a CopyOnWriteArrayList walks a snapshot, so assems added during the loop
            // do not cause a ConcurrentModificationException. Entries that are not
            // ActivityCallbacks are skipped.
            Iterator<AssemContextHolder> it = assems.iterator();
            while (it.hasNext()) {
                AssemContextHolder assem = it.next();
                if (assem instanceof ActivityCallbacks) {
                    result.add((ActivityCallbacks) assem);
                }
            }
        }

        return result;
    }
}
