/*
 * ViewModelStoreOwner backed by a reused container: getViewModelStore returns the value of the
 * container's storeHolder on each call, so every owner over one container asks the same holder for
 * its store.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.ext_power_list.AssemReusedContainer;

public final class ReusedViewModelStoreOwner implements ViewModelStoreOwner {
    public final AssemReusedContainer<AssemContextHolder<Object, Object>, BindData> reusedContainer;

    @Override
    public final ViewModelStore getViewModelStore() {
        return (ViewModelStore) this.reusedContainer.storeHolder.getValue();
    }

    public ReusedViewModelStoreOwner(AssemReusedContainer<AssemContextHolder<Object, Object>, BindData> assemReusedContainer) {
        this.reusedContainer = assemReusedContainer;
    }
}
