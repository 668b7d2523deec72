/*
 * Concurrent map from string keys to weakly referenced item view models. An entry does not stop
 * its view model from being garbage collected, so a stored reference may later be cleared.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.BaseItemViewModel;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class ItemViewModelCache {
    public final ConcurrentHashMap<String, WeakReference<BaseItemViewModel<?>>> viewModels;

    public ItemViewModelCache() {
        this.viewModels = new ConcurrentHashMap<>();
    }
}
