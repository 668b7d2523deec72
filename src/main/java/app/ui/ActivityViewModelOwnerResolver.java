/*
 * Resolves both the ViewModel store owner and the default-factory owner of a fragment to its host
 * activity, so view models fetched through it live in the activity's store.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ActivityViewModelOwnerResolver implements ViewModelOwnerResolver {

    public static final ActivityViewModelOwnerResolver INSTANCE = new ActivityViewModelOwnerResolver();

    @Override
    public ViewModelStoreOwner getStoreOwner(final Fragment fragment) {

        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // resolver must only be used while the fragment is attached.
        return fragment.requireActivity();
    }

    @Override
    public HasDefaultViewModelProviderFactory getFactoryOwner(final Fragment fragment) {

        return fragment.requireActivity();
    }

}
