/*
 * Factory for LiveBoardsViewModel that injects the BoardEffectStore and LiveEffectChannelParser it
 * was built with, and EffectViewModelsKt.createBoardsViewModel supplies fresh instances of both.
 * The CreationExtras overloads defer to ViewModelFactoryHelper.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.effect.bulletin.LiveBoardsViewModel;

public final class LiveBoardsViewModelFactory implements ViewModelProvider.Factory {
    public final BoardEffectStore boardRepository;
    public final LiveEffectChannelParser parser;

    public LiveBoardsViewModelFactory(BoardEffectStore boardRepository, LiveEffectChannelParser parser) {
        this.boardRepository = boardRepository;
        this.parser = parser;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // A null dependency throws with the same message as an unsupported class, so the message
        // alone cannot tell the two apart.
        if (this.boardRepository == null || this.parser == null || !modelClass.isAssignableFrom(LiveBoardsViewModel.class)) {
            throw new IllegalArgumentException("UnKnown class");
        }
        // Every model from one factory shares the same store and parser objects.
        return (T) new LiveBoardsViewModel(this.boardRepository, this.parser);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromClass(this, cls, creationExtras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromKClass(this, kClass, creationExtras);
    }
}
