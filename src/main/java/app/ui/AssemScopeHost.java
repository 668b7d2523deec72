/*
 * Scope host that accepts only an AssemHost lifecycle owner whose context resolves to a
 * HostActivity. Construction stores both owners first and then validates them. A lifecycle owner
 * of the wrong type raises IllegalArgumentException. A lifecycle owner of the right type whose
 * context yields no HostActivity raises IllegalStateException.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public final class AssemScopeHost extends ScopeHost {
    public final LifecycleOwner hostLifecycleOwner;
    public final ViewModelStoreOwner hostViewModelStoreOwner;

    public AssemScopeHost(LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner) {
        super(lifecycleOwner, viewModelStoreOwner);
        this.hostLifecycleOwner = lifecycleOwner;
        this.hostViewModelStoreOwner = viewModelStoreOwner;
        
        if (lifecycleOwner instanceof AssemHost) {
            AssemHost assemHost = (AssemHost) lifecycleOwner;
            if (assemHost != null) {
                // The returned fragment is not kept; the call runs only for its own effects or
                // exceptions.
                LocalViewModelStore.findFragment(assemHost);
                Activity activity = ContextUtils.findActivity(assemHost.getContext());
                // A null activity also fails this instanceof test, so it falls through to the
                // IllegalStateException below.
                if (activity instanceof HostActivity) {
                    if (activity != null) {
                        return;
                    }
                }
                throw new IllegalStateException("Could not retrieve FragmentActivity from Assem context");
            }
        }
        throw new IllegalArgumentException("Assem scope host requires Assem lifecycle owner");
    }
}
