/*
 * Creates BirthdaySettingsViewModel instances that carry the flag given to this factory. The
 * class-based create builds the model itself, while the two overloads taking creation extras hand
 * off to ViewModelFactoryHelper.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.compliance.business.agegate.view.BirthdaySettingsViewModel;

public final class BirthdaySettingsViewModelFactory implements ViewModelProvider.Factory {
    public final boolean enabled;

    public BirthdaySettingsViewModelFactory(boolean z) {
        this.enabled = z;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(AssemType assemType, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createViewModel(this, assemType, creationExtras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom accepts BirthdaySettingsViewModel or any of its supertypes, such as
        // ViewModel itself; a request for an unrelated class throws IllegalArgumentException.
        if (cls.isAssignableFrom(BirthdaySettingsViewModel.class)) {
            return (T) new BirthdaySettingsViewModel(enabled);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createViewModelFromClass(this, cls, creationExtras);
    }
}
