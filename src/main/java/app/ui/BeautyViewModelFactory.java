/*
 * ViewModel factory that builds LiveSmallItemBeautyViewModel backed by a BeautyDataSource made
 * from a category string and an enabled flag. The overloads taking CreationExtras hand this
 * factory to ViewModelFactoryHelper, while create(Class) does the construction.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel;

public final class BeautyViewModelFactory implements ViewModelProvider.Factory {
    public final String category;
    public final boolean enabled;

    public BeautyViewModelFactory() {
        // The no-argument form uses the beauty panel category with enabled set to true.
        this(EffectConstants.BEAUTY_PANEL, true);
    }

    public BeautyViewModelFactory(String category, boolean enabled) {
        this.category = category;
        this.enabled = enabled;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromClass(this, cls, creationExtras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom passes when the requested class is LiveSmallItemBeautyViewModel or one
        // of its supertypes, so a request for ViewModel itself also succeeds; a subclass or an
        // unrelated class throws.
        if (!cls.isAssignableFrom(LiveSmallItemBeautyViewModel.class)) {
            throw new IllegalArgumentException("UnKnown class");
        }
        return (T) new LiveSmallItemBeautyViewModel(new BeautyDataSource(this.category, this.enabled));
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromKClass(this, kClass, creationExtras);
    }
}
