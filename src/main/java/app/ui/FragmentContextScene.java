/*
 * Popup scene driven by a fragment: its lifecycle decides isCreated, and its context together with
 * the fragment itself forms the request.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentContextScene implements PopupContext3 {
    public final Fragment fragment;

    public FragmentContextScene(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean getShared() {
        return true;
    }

    @Override
    public boolean isCreated() {
        // Uses the fragment's own lifecycle, not its view lifecycle.
        return this.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    @Override
    public String getSceneId() {
        return SceneIdHelper.getSceneClassName(this);
    }

    @Override
    public PopupRequest getPopupRequest() {
        Context context = this.fragment.getContext();
        // A fragment without a context yields null, so callers must handle a missing request.
        if (context != null) {
            Fragment fragment = this.fragment;
            return new PopupRequest(context, fragment, null);
        }
        return null;
    }
}
