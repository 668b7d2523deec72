/*
 * Gets a landscape feed view model shared under the owner's lifecycle and keyed by the context's
 * hash code, running its initialization once before returning it.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SharedViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM;
import com.ss.android.ugc.aweme.feed.landscape.viewmodels.LandscapeFeedViewModel;

public final class LandscapeFeedViewModelProvider {
    public static final int DEFAULT_VALUE = 0;

    public static BaseDetailShareVM getLandscapeFeedViewModel(Context context, LifecycleOwner owner) {
        // The key is "landscapefeed" followed by the context hash, or by 0 for a null context; a
        // hash of 12345 gives "landscapefeed12345", so the same context maps to the same model.
        ViewModel model = new SharedViewModelProvider(new ViewModelProvider.NewInstanceFactory()).get(owner.getLifecycle(), StringBuilderPool.release(StringBuilderPool.acquire().append("landscapefeed").append(context != null ? context.hashCode() : 0)), LandscapeFeedViewModel.class);
        BaseDetailShareVM shareVM = (BaseDetailShareVM) model;
        // The model is shared, so a later call finds it already initialized and skips this step.
        if (!shareVM._initialized) {
            shareVM.initialize(owner);
        }
        return (BaseDetailShareVM) model;
    }
}
