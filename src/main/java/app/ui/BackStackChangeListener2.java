/*
 * Callback for fragment back-stack transitions: start, progress, commit and cancel, plus a general
 * back-stack change notice.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface BackStackChangeListener2 {
    void onBackStackChangeCancelled();

    void onBackStackChangeCommitted(Fragment fragment, boolean z);

    void onBackStackChangeProgressed(BackStackChangeEvent backStackChangeEvent);

    void onBackStackChangeStarted(Fragment fragment, boolean z);

    void onBackStackChanged();
}
