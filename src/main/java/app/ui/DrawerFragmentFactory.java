/*
 * Contract for building a drawer tab's fragment from its container and tab info.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface DrawerFragmentFactory {
   Fragment createFragment(ContainerInfo container, DrawerTabInfo tabInfo);
}
