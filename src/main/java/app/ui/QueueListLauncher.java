/*
 * Each time the observed state changes, starts the queue fragment's view-created action as a
 * coroutine in the fragment's lifecycle scope. That scope cancels the work when the fragment's
 * lifecycle ends.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeQueueSongListFragment;

public final class QueueListLauncher implements StateCallback {
    public final KaraokeQueueSongListFragment fragment;

    public QueueListLauncher(KaraokeQueueSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged() {
        // A fresh action is built per call, so every state change starts its own coroutine.
        CoroutineLauncher4.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new QueueViewCreatedAction(this.fragment, null), 3);
    }
}
