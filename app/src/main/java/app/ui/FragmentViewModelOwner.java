/*
 * Supplies a Lifecycle and ViewModelStore for ViewModel lookups. Both come from the fragment when
 * one is given, and otherwise from the host activity. Both are chosen once in the constructor, and
 * the getters return them unchanged.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class FragmentViewModelOwner implements ViewModelStoreOwner, LifecycleOwner {
    public final NotificationChunkArgs args;
    public final Fragment fragment;
    public final FragmentActivity host;
    public final Lifecycle lifecycle;
    public final ViewModelStore viewModelStore;

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }

    /**
     * host must be non-null whenever fragment is null, because the fallback branches read the
     * host's lifecycle and store.
     */
    public FragmentViewModelOwner(FragmentActivity activity, Fragment fragment, NotificationChunkArgs args) {
        Lifecycle lifecycle2;
        ViewModelStore viewModelStore2;
        this.host = activity;
        this.fragment = fragment;
        this.args = args;
        // Prefer the fragment's lifecycle and store, falling back to the host's.
        if (fragment != null) {
            fragment.getActivity();
            if (fragment == null || (lifecycle2 = fragment.getLifecycle()) == null) {
                lifecycle2 = this.host.getLifecycle();
            }
        } else {
            lifecycle2 = this.host.getLifecycle();
        }
        this.lifecycle = lifecycle2;
        // The store is picked separately from the lifecycle. If only one fragment getter returns
        // null, the fragment can supply one value and the host the other.
        if (fragment == null || (viewModelStore2 = fragment.getViewModelStore()) == null) {
            viewModelStore2 = this.host.getViewModelStore();
        }
        this.viewModelStore = viewModelStore2;
    }
}
