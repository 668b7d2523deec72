/*
 * View-model factory that ignores the requested class and builds a profile edit view model around
 * the disposable bag it was given.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.profile.business.ur.editprofile.vm.ProfileEditProfileViewModel;

public final class ProfileEditViewModelFactory implements ViewModelProvider.Factory {

    public final DisposableBag disposableBag;

    public ProfileEditViewModelFactory(DisposableBag disposableBag) {
        this.disposableBag = disposableBag;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Each call builds a new view model, and all of them share the same bag.
        return (T) new ProfileEditProfileViewModel(disposableBag);
    }
}
