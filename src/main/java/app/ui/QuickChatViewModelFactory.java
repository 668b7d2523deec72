/*
 * ViewModel factory that builds a QuickChatViewModel with the flag given at construction, whatever
 * class is requested. The two overloads that take extras pass this factory and their arguments to
 * ViewModelFactoryHelper.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.viewmodel.QuickChatViewModel;

/**
 * 创建快速聊天视图模型
 */
public final class QuickChatViewModelFactory implements ViewModelProvider.Factory {
    public final boolean quickChatEnabled;

    public QuickChatViewModelFactory(boolean z) {
        this.quickChatEnabled = z;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The requested class is ignored and the cast is unchecked, so callers must ask for a type
        // that QuickChatViewModel fits, or the assignment at the call site fails.
        return (T) new QuickChatViewModel(this.quickChatEnabled);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras extras) {
        return ViewModelFactoryHelper.createFromClass(this, cls, extras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(AssemType modelClass, CreationExtras extras) {
        return ViewModelFactoryHelper.createFromAssem(this, modelClass, extras);
    }
}
