/*
 * Factory that creates a LanguageVM from the language string given at construction. The
 * CreationExtras overloads hand this factory to ViewModelFactoryHelper.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.LanguageVM;

public final class LanguageViewModelFactory implements ViewModelProvider.Factory {
    public final String language;

    /**
     * The string is stored as given, null included, and passed to each LanguageVM.
     */
    public LanguageViewModelFactory(String str) {
        this.language = str;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromClass(this, cls, creationExtras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Passes for LanguageVM or any supertype. Otherwise the exception message, built through
        // StringBuilderUtils, ends with the requested class.
        if (cls.isAssignableFrom(LanguageVM.class)) {
            return (T) new LanguageVM(this.language);
        }
        throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("Custom ViewModel must be a subclass of LifeAwareViewModel. ").append(cls)));
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromKClass(this, kClass, creationExtras);
    }
}
