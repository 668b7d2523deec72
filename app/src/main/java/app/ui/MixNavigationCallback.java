/*
 * Callback contract through which mix screens report navigation, replacement, finishing, and
 * fragment attach and detach.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface MixNavigationCallback {
    void onNavigate(String str, String str2);
    void onAttachFragment(Fragment fragment);
    void onNavigateReplace(String str, String str2);
    void onFinish();
    void onDetachFragment(Fragment fragment);
}
