/*
 * Accepts a scene host only while the held flag is set and the host's context gives the same
 * DarkModeChecker3 mode as the stored context.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class FragmentContextFilter implements FragmentFilter3 {

    public final Context context;

    public final BooleanHolder enabled;

    public FragmentContextFilter(BooleanHolder booleanHolder, Context context) {
        this.enabled = booleanHolder;
        this.context = context;
    }

    @Override // app.ui.FragmentFilter3
    public boolean accepts(SceneHost5 sceneHost) {
        // The flag is read on every call rather than captured at construction.
        if (!this.enabled.element) {
            return false;
        }
        // The host must be a Fragment, or this cast throws ClassCastException; a fragment with no
        // context is rejected.
        Fragment fragment = (Fragment) sceneHost;
        Context context = fragment.getContext();
        return context != null && DarkModeChecker3.getMode(this.context) == DarkModeChecker3.getMode(context);
    }
}
