/*
 * Abstract base for scope hosts that holds the lifecycle owner and view-model store owner passed
 * in by subclasses, each set once.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ScopeHost {
    public final LifecycleOwner lifecycleOwner;
    public final ViewModelStoreOwner viewModelStoreOwner;

    public ScopeHost(LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModelStoreOwner = viewModelStoreOwner;
    }
}
