package app.ui;

import androidx.fragment.app.Fragment;

public interface FragmentFactory {
    /**
     * Builds the Fragment for the given InitData.
     */
    Fragment createFragment(InitData initData);
}
