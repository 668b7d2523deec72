/*
 * ViewModel factory that builds only EmotePerformanceTrackerViewModel, passing the page key it was
 * created with. The extras-based create overloads go to helper defaults.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.livesdk.performance.emote.EmotePerformanceTrackerViewModel;

public final class EmotePerformanceViewModelFactory implements ViewModelProvider.Factory {
    public final String pageKey;

    public EmotePerformanceViewModelFactory(String pageKey) {
        this.pageKey = pageKey;
    }

    @Override
    public final ViewModel create(AssemType modelClass, CreationExtras extras) {
        return ViewModelFactoryHelper.createDefaultWithType(this, modelClass, extras);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return ViewModelFactoryHelper.createDefaultWithClass(this, modelClass, extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts the tracker class itself or any supertype, such as
        // ViewModel.class. Any other class throws.
        if (!modelClass.isAssignableFrom(EmotePerformanceTrackerViewModel.class)) {
            throw new IllegalArgumentException("EmotePerformanceTrackerViewModel.get(): Unknown ViewModel class");
        }
        String key = this.pageKey;
        // Every call builds a new instance; reuse is left to the ViewModelProvider that calls this
        // factory.
        EmotePerformanceTrackerViewModel model = new EmotePerformanceTrackerViewModel(key);
        return (T) model;
    }
}
