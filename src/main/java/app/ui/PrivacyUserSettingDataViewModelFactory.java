/*
 * ViewModelProvider factory that builds a PrivacyUserSettingDataViewModel around the key given at
 * construction. The class-based create returns that model type cast to T, and the two overloads
 * that take extras hand off to FactoryDefaults helpers.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.tiktok.tpsc.privacy.business.components.data.PrivacyUserSettingDataViewModel;

public final class PrivacyUserSettingDataViewModelFactory implements ViewModelProvider.Factory {
    public final String sourceKey;

    public PrivacyUserSettingDataViewModelFactory(String key) {
        sourceKey = key;
    }

    @Override
    public final ViewModel create(ModelClassToken token, ViewModelExtras extras) {
        return FactoryDefaults.createFromToken(this, token, extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted, so this factory serves only PrivacyUserSettingDataViewModel
        // requests.
        return (T) new PrivacyUserSettingDataViewModel(sourceKey);
    }

    @Override
    public final ViewModel create(Class modelClass, ViewModelExtras extras) {
        return FactoryDefaults.createWithExtras(this, modelClass, extras);
    }
}
