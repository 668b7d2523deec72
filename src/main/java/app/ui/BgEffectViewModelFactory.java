/*
 * ViewModel factory for BgEffectViewModel, built from an EffectRepository3 and a
 * SearchEffectRepository held by the factory. The CreationExtras overloads pass this factory to
 * ViewModelFactoryHelper, and create(Class) checks its inputs and constructs the model.
 * EffectViewModelsKt.createBgViewModel uses it with a repository keyed by "livebackground".
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel;

public final class BgEffectViewModelFactory implements ViewModelProvider.Factory {
    public final EffectRepository3 effectSource;
    public final SearchEffectRepository searchRepository;

    public BgEffectViewModelFactory(EffectRepository3 readEffectRepository, SearchEffectRepository searchRepository) {
        this.effectSource = readEffectRepository;
        this.searchRepository = searchRepository;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromClass(this, cls, creationExtras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // A null dependency throws the same message as an unsupported class. The class check
        // passes for BgEffectViewModel or any supertype, such as ViewModel.
        if (this.effectSource == null || this.searchRepository == null || !modelClass.isAssignableFrom(BgEffectViewModel.class)) {
            throw new IllegalArgumentException("UnKnown class");
        }
        return (T) new BgEffectViewModel(this.effectSource, this.searchRepository);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromKClass(this, kClass, creationExtras);
    }
}
