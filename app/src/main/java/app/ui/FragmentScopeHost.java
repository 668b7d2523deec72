/*
 * Scope host that records the given owners in both the base fields and its own fields. It then
 * throws IllegalArgumentException unless the lifecycle owner is a Fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public final class FragmentScopeHost extends ScopeHost {
    public final LifecycleOwner hostLifecycleOwner;
    public final ViewModelStoreOwner hostViewModelStoreOwner;

    public FragmentScopeHost(LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner) {
        super(lifecycleOwner, viewModelStoreOwner);
        this.hostLifecycleOwner = lifecycleOwner;
        this.hostViewModelStoreOwner = viewModelStoreOwner;
        // A null owner fails instanceof and is rejected as well.
        if (lifecycleOwner instanceof Fragment) {
            Fragment fragment = (Fragment) lifecycleOwner;
            if (fragment != null) {
                return;
            }
        }
        throw new IllegalArgumentException("Fragment scope host requires Fragment lifecycle owner");
    }
}
