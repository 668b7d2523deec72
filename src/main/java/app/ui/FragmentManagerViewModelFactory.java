/*
 * View-model factory that ignores the requested class and always builds a FragmentManagerViewModel
 * with its flag set to true.
 */
package app.ui;

import androidx.fragment.app.FragmentManagerViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class FragmentManagerViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new FragmentManagerViewModel(true);
    }
}
