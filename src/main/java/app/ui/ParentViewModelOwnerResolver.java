/*
 * Picks the view model store owner for a fragment: its parent fragment when it is nested,
 * otherwise the fragment itself, so child fragments of one parent share that parent's store.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ParentViewModelOwnerResolver implements ViewModelOwnerResolver {

    public static final ParentViewModelOwnerResolver INSTANCE = new ParentViewModelOwnerResolver();

    @Override
    public ViewModelStoreOwner getStoreOwner(final Fragment fragment) {

        // getParentFragment returns null for a fragment hosted directly by an activity, and that
        // case falls back to the fragment.
        final Fragment parentFragment = fragment.getParentFragment();

            if (parentFragment != null) {

            return parentFragment;

        }

        return fragment;
    }

    @Override
    public HasDefaultViewModelProviderFactory getFactoryOwner(final Fragment fragment) {

        throw null;
    }

}
