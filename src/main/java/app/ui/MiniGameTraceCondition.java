/*
 * Allows tracing only while a weakly held MiniGameFragment is still reachable and has
 * isFragmentActive set.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import java.lang.ref.WeakReference;

public final class MiniGameTraceCondition implements TraceCondition {
    public final WeakReference<MiniGameFragment> reference;

    public MiniGameTraceCondition(WeakReference<MiniGameFragment> weakReference) {
        this.reference = weakReference;
    }

    @Override
    public final boolean shouldTrace() {
        // A collected fragment yields false, so a trace cannot keep it alive.
        MiniGameFragment miniGameFragment = this.reference.get();
        if (miniGameFragment != null) {
            return miniGameFragment.isFragmentActive;
        }
        return false;
    }
}
