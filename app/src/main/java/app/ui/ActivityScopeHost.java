/*
 * Scope host that stores the given lifecycle owner and view-model store owner in both the base
 * fields and its own fields. Construction then throws IllegalArgumentException unless the
 * lifecycle owner is a FragmentActivity.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Scope host that accepts only a FragmentActivity as lifecycle owner.
 */
public final class ActivityScopeHost extends ScopeHost {
    public final LifecycleOwner hostLifecycleOwner;
    public final ViewModelStoreOwner hostViewModelStoreOwner;

    public ActivityScopeHost(LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner) {
        super(lifecycleOwner, viewModelStoreOwner);
        this.hostLifecycleOwner = lifecycleOwner;
        this.hostViewModelStoreOwner = viewModelStoreOwner;
        // A null owner fails instanceof, so it is rejected like any other non-activity owner.
        if (lifecycleOwner instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) lifecycleOwner;
            if (activity != null) {
                return;
            }
        }
        throw new IllegalArgumentException("Activity scope host requires FragmentActivity lifecycle owner");
    }
}
