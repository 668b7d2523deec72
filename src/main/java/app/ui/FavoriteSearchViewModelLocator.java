/*
 * Walks up from a fragment, itself included, to the first ancestor that is added and implements
 * FavoriteSearchHost. It scopes the ViewModelProvider to that fragment, so the fragments under it
 * share one view model. Returns null for a null fragment or when no such ancestor exists.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.favorites.profile.FavoriteSearchViewModel;

public final class FavoriteSearchViewModelLocator {
    public static FavoriteSearchViewModel getFavoriteSearchViewModel(Fragment fragment) {
        Fragment current = fragment;
        ViewModelProvider viewModelProvider = null;
        while (true) {
            if (current == null) {
                break;
            } else if (!current.isAdded() || !(current instanceof FavoriteSearchHost)) {
                current = current.getParentFragment();
            } else {
                viewModelProvider = new ViewModelProvider(current);
                break;
            }
        }
        if (viewModelProvider != null) {
            return viewModelProvider.get(FavoriteSearchViewModel.class);
        }
        return null;
    }
}
