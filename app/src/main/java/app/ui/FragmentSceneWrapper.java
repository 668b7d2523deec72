package app.ui;

import androidx.fragment.app.FragmentManager;

/**
 * A root scene that wraps a root fragment in a fragment manager of its own.
 */
public interface FragmentSceneWrapper {
    SafFragment getRootFragment();

    FragmentManager getFragmentManager();
}
