/*
 * Holds one static FragmentDeque of fragments shared by the whole process.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class FragmentCache {
    public static final FragmentDeque<Fragment> FRAGMENTS = new FragmentDeque<>();
}
