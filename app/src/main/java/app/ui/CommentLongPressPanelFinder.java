/*
 * Looks up the fragment tagged comment_long_press_panel. The given manager is checked first, then
 * each of its fragments' child managers in list order, so the first match found at any depth wins.
 * Null comes back for a null manager or when nothing matches.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class CommentLongPressPanelFinder {
    // Searches the manager and, depth first, all child managers.
    public static final Fragment findPanel(FragmentManager fragmentManager) {
        if (fragmentManager == null || "comment_long_press_panel".length() == 0) {
            return null;
        }
        Fragment factory = fragmentManager.findFragmentByTag("comment_long_press_panel");
        if (factory != null) {
            return factory;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            Fragment findPanel = findPanel(fragment.getChildFragmentManager());
            if (findPanel != null) {
                return findPanel;
            }
        }
        return null;
    }
}
