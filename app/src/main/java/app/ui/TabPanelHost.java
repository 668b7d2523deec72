/*
 * Contract for a tab panel host: switch permission, its fragment, panel refresh.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface TabPanelHost {
    boolean canSwitch(boolean z);

    Fragment getFragment();

    void refreshPanel();
}
