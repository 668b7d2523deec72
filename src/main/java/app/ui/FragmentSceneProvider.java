/*
 * Adapts a Fragment to PopupContext. Popup parameters use the fragment's context and the fragment
 * itself, and the scene is alive while the fragment's lifecycle is at least CREATED.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public final class FragmentSceneProvider implements PopupContext {
    public final Fragment fragment;

    public FragmentSceneProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final PopupRequest createSceneParams() {
        Context context = this.fragment.getContext();
        // A fragment with no context yields no PopupRequest, so null is returned; callers must
        // handle that.
        if (context != null) {
            Fragment fragment2 = this.fragment;
            return new PopupRequest(context, fragment2, null);
        }
        return null;
    }

    @Override
    public final boolean isAlive() {
        return this.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final String getSceneId() {
        return SceneIdHelper.getSceneClassName(this);
    }
}
