/*
 * Runnable that sends one SearchIntermediateAwemeInfo as an AddFeedAwemeAction through a
 * ViewModelSynchronizer, wrapped in a trace section. SearchSignalHelper builds it with the
 * fragment reference already resolved and then runs it on an executor.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.search.pages.middlepage.core.repo.signal.SearchIntermediateAwemeInfo;

public final class AddAwemeInfoTask implements Runnable {
    public final LifecycleOwner lifecycleOwner;
    public final SearchIntermediateAwemeInfo info;
    /**
     * Filled in before the task is submitted; its element may be null and is read only when a
     * lifecycle owner is present.
     */
    public final ObjectRef<Fragment> ref;

    public AddAwemeInfoTask(LifecycleOwner lifecycleOwner, SearchIntermediateAwemeInfo info, ObjectRef<Fragment> ref) {
        this.lifecycleOwner = lifecycleOwner;
        this.info = info;
        this.ref = ref;
    }

    @Override
    public final void run() {
        TraceSection.begin("SearchSignalHelper$Companion@c527.addAwemeInfo$1");
        try {
            // A null owner gets a default synchronizer. Otherwise the referenced fragment, which
            // may be null, is paired with the owner.
            ViewModelSynchronizer synchronizer = lifecycleOwner == null ? new ViewModelSynchronizer() : new ViewModelSynchronizer(((Fragment) ref.element), lifecycleOwner);
            synchronizer.dispatch(new AddFeedAwemeAction(info));
        } catch (Throwable th) {
            // Ignorable throwables are swallowed so the trace section still ends. Any other
            // throwable is rethrown before the section is closed.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("SearchSignalHelper$Companion@c527.addAwemeInfo$1");
    }
}
