/*
 * Finds and closes the comment long-press panel in the activity behind a context. The lookup takes
 * one of two paths depending on FeatureToggle8: a dedicated finder, or a fragment-tag search.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class LongPressPanelHelper {
    public static void dismissLongPressPanel(Context context) {
        // No panel means nothing to close, and a panel that is not a DialogFragment is left open.
        Fragment panelFragment = findPanelFragment(context);
        Fragment fragment = panelFragment;
        if (panelFragment == null) {
            return;
        }
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    public static Fragment findPanelFragment(Context context) {
        // With the toggle on, CommentLongPressPanelFinder searches the support fragment manager.
        // Otherwise the panel is looked up by its "comment_long_press_panel" tag.
        if (FeatureToggle8.isEnabled()) {
            Fragment fragment = null;
            HostActivity activity = ActivityResolver2.findActivity(context);
            if (activity != null) {
                FragmentManager manager = activity.getSupportFragmentManager();
                if (manager != null) {
                    fragment = CommentLongPressPanelFinder.findPanel(manager);
                }
            }
            return fragment;
        }
        HostActivity activity = ActivityResolver2.findActivity(context);
        // Both paths return null when the context resolves to no activity or the activity has no
        // fragment manager.
        if (activity == null) {
            return null;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null) {
            return null;
        } else {
            return manager.findFragmentByTag("comment_long_press_panel");
        }
    }
}
