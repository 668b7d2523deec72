/*
 * A listener contract for node show and hide events, each carrying a Bundle, plus per-tab fragment
 * changes and switch-state changes.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface NodeVisibilityListener2 {
    void onNodeShow(Bundle bundle);
    void onNodeHide(Bundle bundle);
    void onTabFragmentChanged(int tabIndex, Fragment fragment);
    void onTabSwitchStateChanged(int tabIndex, boolean isActive);
}
