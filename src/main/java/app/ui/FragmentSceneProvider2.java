/*
 * Answers popup scene queries from the fragment of the top ActivityStack2 host. Each method reads
 * the top host afresh, so two calls can see different hosts.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentSceneProvider2 implements PopupContext3 {

    @Override
    public final boolean isFragmentCreated() {
        ScenePageHost host = ActivityStack2.getTopHost();
        if (host != null) {
            Fragment hostFragment = host.getFragment();
            if (hostFragment != null) {
                Lifecycle lifecycle = hostFragment.getLifecycle();
                if (lifecycle != null) {
                    Lifecycle.State state = lifecycle.getCurrentState();
                    // CREATED, STARTED and RESUMED count as created; INITIALIZED, DESTROYED or any
                    // null link in the chain give false.
                    if (state != null && state.isAtLeast(Lifecycle.State.CREATED)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isPlaybackBlocked() {
        // Playback never blocks this scene.
        return false;
    }

    @Override
    public final String getSceneId() {
        return SceneIdHelper.getSceneClassName(this);
    }

    @Override
    public final PopupRequest createSceneContext() {
        ScenePageHost host = ActivityStack2.getTopHost();
        if (host != null) {
            Fragment topFragment = host.getFragment();
            if (topFragment != null) {
                Context context = topFragment.getContext();
                if (context != null) {
                    // Built from the fragment's context, the fragment and a null third argument;
                    // null is returned when the host, fragment or context is missing.
                    return new PopupRequest(context, topFragment, null);
                }
            }
        }
        return null;
    }
}
