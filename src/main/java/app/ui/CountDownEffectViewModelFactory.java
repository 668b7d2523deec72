/*
 * Stateless factory for CountDownEffectViewModel. Each create builds a new StickerPanelRepository
 * keyed by the countdown panel constant and a new CountDownLiveEffectRepository, so models from
 * separate calls share neither.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.effect.countdown.CountDownEffectViewModel;

public final class CountDownEffectViewModelFactory implements ViewModelProvider.Factory {
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromClass(this, cls, creationExtras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Any requested class other than CountDownEffectViewModel or one of its supertypes reaches
        // the throw.
        if (cls.isAssignableFrom(CountDownEffectViewModel.class)) {
            return (T) new CountDownEffectViewModel(new StickerPanelRepository(EffectConstants.COUNTDOWN_PANEL), new CountDownLiveEffectRepository());
        }
        throw new IllegalArgumentException("UnKnown class");
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromKClass(this, kClass, creationExtras);
    }
}
