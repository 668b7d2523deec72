/*
 * Stateless factory that creates a ComposerFilterViewModel with a fresh ComposerFilterDataSource
 * and EffectDownloadManager on each call. The overloads taking CreationExtras hand this factory to
 * ViewModelFactoryHelper.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.effect.filter.data.ComposerFilterViewModel;

public final class ComposerFilterViewModelFactory implements ViewModelProvider.Factory {
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromClass(this, cls, creationExtras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Passes for ComposerFilterViewModel or a supertype; any other requested class falls
        // through to the IllegalArgumentException.
        if (cls.isAssignableFrom(ComposerFilterViewModel.class)) {
            return (T) new ComposerFilterViewModel(new ComposerFilterDataSource(), new EffectDownloadManager());
        }
        throw new IllegalArgumentException("UnKnown class");
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromKClass(this, kClass, creationExtras);
    }
}
