/*
 * Each time the observed state changes, starts the library fragment's view-created action as a
 * coroutine in the fragment's lifecycle scope. That scope cancels the work when the fragment's
 * lifecycle ends.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeLibrarySongListFragment;

public final class LibraryListLauncher implements StateCallback {
    public final KaraokeLibrarySongListFragment fragment;

    public LibraryListLauncher(KaraokeLibrarySongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged() {
        // A new action object is built per call, so repeated state changes start separate
        // coroutines.
        CoroutineLauncher4.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new LibraryViewCreatedAction(this.fragment, null), 3);
    }
}
