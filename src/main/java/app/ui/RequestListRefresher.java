/*
 * On each state change, calls the request fragment's refresh directly on the calling thread.
 * Unlike the launchers, it starts no coroutine.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeRequestSongListFragment;

public final class RequestListRefresher implements StateCallback {
    public final KaraokeRequestSongListFragment fragment;

    public RequestListRefresher(KaraokeRequestSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged() {
        this.fragment.refresh();
    }
}
