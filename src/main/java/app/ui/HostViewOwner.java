/*
 * Adapts a plain View to the player host context. The context comes from the view. The lifecycle
 * owner is the fragment if one is set, or else a host activity found through the view's context.
 * View models live in a store holder created per owner. toolHost and fragment are public mutable
 * fields that start null and are set from outside.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.mediabox.arch.viewmodel.SimViewModel;

public final class HostViewOwner implements PlayerHostContext {
    public FeedToolHost toolHost;
    public Fragment fragment;
    public final View view;
    public final ViewModelStoreHolder storeHolder;

    @Override
    public Context context() {
        return view.getContext();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // This can return null when no fragment is set and no HostActivity is found.
        return fragment != null ? fragment : findHostActivity();
    }

    public <T extends HostActivity> T findHostActivity() {
        Object obj = this.view.getContext();
        if (obj instanceof Activity) {
            // An Activity that is not a HostActivity gives null without any unwrapping.
            return obj instanceof HostActivity ? (T) obj : null;
        }
        // Only one level of wrapping is unwrapped, so a context wrapped twice gives null.
        if (obj instanceof ContextWrapper) {
            obj = ((ContextWrapper) obj).getBaseContext();
            if (obj instanceof HostActivity) {
                return (T) obj;
            }
        }
        return null;
    }

    @Override
    public ViewModelStoreHolder getStoreOwner() {
        return this.storeHolder;
    }

    @Override
    public FeedToolHost getRootHost() {
        return this.toolHost;
    }

    @Override
    public <T extends SimViewModel> T getViewModel(Class<T> modelClass) {
        // Any Throwable from the provider becomes null, so callers must check the result.
        try {
            return (T) new ViewModelProvider(this.storeHolder).get(modelClass);
        } catch (Throwable e) {
            return null;
        }
    }

    public HostViewOwner(View view) {
        this.view = view;
        // Each owner gets its own store holder.
        this.storeHolder = new ViewModelStoreHolder();
    }
}
