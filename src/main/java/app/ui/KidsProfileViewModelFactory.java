/*
 * ViewModel factory that builds a KidsProfileViewModel from the state provider held by a profile
 * fragment. The two overloads that take creation extras delegate to shared default helpers instead
 * of building the model directly.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.kids.profile.MyProfileFragment;
import com.ss.android.ugc.aweme.kids.profile.viewmodel.KidsProfileViewModel;

public final class KidsProfileViewModelFactory implements ViewModelProvider.Factory {
    public final MyProfileFragment fragment;

    public KidsProfileViewModelFactory(MyProfileFragment $fragment) {
        this.fragment = $fragment;
    }

    @Override
    public final ViewModel create(AssemHost host, CreationExtras extras) {
        return ViewModelFactoryDefaults.create(this, host, extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so every request through this overload yields a
        // KidsProfileViewModel. The fragment's stateProvider value must be a ProfileStateProvider,
        // or the cast throws.
        return (T) new KidsProfileViewModel((ProfileStateProvider) this.fragment.stateProvider.getValue());
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        return ViewModelFactoryDefaults.createWithExtras(this, cls, extras);
    }

}
