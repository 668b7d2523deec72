package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Scope host that accepts only a HostActivity as lifecycle owner.
 */
public final class ActivityScopeHost extends ScopeHost {
    public final LifecycleOwner hostLifecycleOwner;
    public final ViewModelStoreOwner hostViewModelStoreOwner;

    public ActivityScopeHost(LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner) {
        super(lifecycleOwner, viewModelStoreOwner);
        this.hostLifecycleOwner = lifecycleOwner;
        this.hostViewModelStoreOwner = viewModelStoreOwner;
        // Any other owner type, including null, throws IllegalArgumentException.
        if (lifecycleOwner instanceof HostActivity) {
            HostActivity activity = (HostActivity) lifecycleOwner;
            if (activity != null) {
                return;
            }
        }
        throw new IllegalArgumentException("Activity scope host requires FragmentActivity lifecycle owner");
    }
}
