/*
 * Exposes whichever Fragment the implementer treats as current.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface FragmentProvider4 {
    Fragment getCurrentFragment();
}
