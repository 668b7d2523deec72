/*
 * Wraps a host object of any type behind one abstract API, so callers can reach its activity,
 * fragment manager, view, view models and intent and destroy hooks without knowing the host's
 * type. Subclasses supply the abstract parts. The base class supplies the shared context and owner
 * accessors, and getFragment and getScene return null unless overridden.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.scene.Scene;

public abstract class ActivityHolder {
    public final LifecycleOwner lifecycleOwner;
    public final Object host;
    public final ViewModelStoreOwner viewModelStoreOwner;

    public abstract Activity getActivity();

    public abstract FragmentManager getFragmentManager();

    public abstract View getHostView();

    public abstract ViewModelProvider getViewModelProvider();

    public abstract void onDestroyHost();

    public abstract void onHostIntent(Intent intent);

    public ActivityHolder(Object host) {
        this.host = host;
        // Each owner field is set only if the host implements that interface; otherwise it is
        // null, and the matching getter returns null unless a subclass overrides it.
        this.lifecycleOwner = host instanceof LifecycleOwner ? (LifecycleOwner) host : null;
        this.viewModelStoreOwner = host instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) host : null;
    }

    /**
     * Final, so every holder's context is its activity; getHostContext returns the same value by
     * default, but subclasses may change it.
     */
    public final Context getContext() {
        return getActivity();
    }

    public Fragment getFragment() {
        return null;
    }

    public Scene getScene() {
        return null;
    }

    public LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    public Context getHostContext() {
        return getActivity();
    }

    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this.viewModelStoreOwner;
    }

    @Override
    public String toString() {
        // Prints the host's simple class name, '#', and its identity hash, e.g. Foo#1234, so two
        // hosts of the same class usually print differently.
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(this.host.getClass().getSimpleName()).append('#').append(System.identityHashCode(this.host)));
    }
}
