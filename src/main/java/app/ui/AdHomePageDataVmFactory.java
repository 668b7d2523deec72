/*
 * ViewModelProvider factory for AdHomePageDataVM; the provider calls create only when its store
 * has no instance yet for the requested key.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.ies.ugc.aweme.commercialize.scene.api.main.viewModel.AdHomePageDataVM;

public final class AdHomePageDataVmFactory implements ViewModelProvider.Factory {
    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The requested class is never checked, so any cls yields a new AdHomePageDataVM, cast
        // unchecked to T.
        return (T) new AdHomePageDataVM();
    }

    // The overloads taking extras delegate to the shared default implementation
    @Override
    public final ViewModel create(ModelClassRef modelClass, ViewModelExtras extras) {
        return FactoryDefaults.createByRef(this, modelClass, extras);
    }

    @Override
    public final ViewModel create(Class cls, ViewModelExtras extras) {
        return FactoryDefaults.createByClass(this, cls, extras);
    }
}
