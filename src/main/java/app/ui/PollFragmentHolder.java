/*
 * Wraps one Fragment given at construction and returns that same instance from getFragment for
 * FragmentProvider.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class PollFragmentHolder implements FragmentProvider {
    public final Fragment fragment;

    public PollFragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Fragment getFragment() {
        return this.fragment;
    }
}
