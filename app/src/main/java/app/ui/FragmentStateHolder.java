/*
 * Holds a mutable slot for a Fragment's SavedState; the no-argument and int constructors both end
 * in one whose slot StateFactory.createState(null) builds.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class FragmentStateHolder {
    public final MutableValueHolder<Fragment.SavedState> savedState;

    public FragmentStateHolder() {
        this(0);
    }

    public FragmentStateHolder(int i) {
        this(StateFactory.createState(null));
    }

    public FragmentStateHolder(MutableValueHolder<Fragment.SavedState> mutableValueHolder) {
        this.savedState = mutableValueHolder;
    }
}
