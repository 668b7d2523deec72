/*
 * Acts as a themed context that card views can use as both LifecycleOwner and ViewModelStoreOwner.
 * When a SceneHost fragment is held through the weak fragmentRef, the fragment's lifecycle and
 * view-model store are used. Otherwise the host falls back to its own LifecycleHolder and
 * ViewModelStore, created on first getValue through LazyFactory2 holders. attachBaseContext may
 * wrap the incoming context before the theme wrapper sees it.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.aweme.nxreword.manager.NxRewordManager;

import java.lang.ref.WeakReference;

public final class DynamicCardHost extends ThemedContext implements ViewModelStoreOwner, LifecycleOwner {

    public final DeferredValue2 lifecycleHolder;

    /**
     * Weak, so the host does not keep a fragment alive. While it is null or cleared, every lookup
     * falls back to the local holders.
     */
    public WeakReference<SceneHost> fragmentRef;

    public final DeferredValue2 viewModelStoreHolder;

    public DynamicCardHost(HostActivity activity) {
        super(activity, activity.getTheme());
        this.lifecycleHolder = LazyFactory2.create(new LifecycleOwnerFactory());
        this.viewModelStoreHolder = LazyFactory2.create(new ViewModelStoreFactory());
    }

    public DynamicCardHost(HostActivity activity, int themeResId) {
        super(activity, themeResId);
        this.lifecycleHolder = LazyFactory2.create(new LifecycleOwnerFactory());
        this.viewModelStoreHolder = LazyFactory2.create(new ViewModelStoreFactory());
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wraps the base context in ContextWrapperCompat only when NxRewordManager has requested
        // initialisation. Otherwise the context passes through unchanged.
        if (NxRewordManager.initRequested) {
            context = new ContextWrapperCompat(context, false);
        }
        super.attachBaseContext(context);
    }

    @Override
    public final Lifecycle getLifecycle() {
        Fragment fragment = getFragment();
        if (fragment != null) {
            Lifecycle faLifecycle = fragment.getLifecycle();
            if (faLifecycle != null) {
                return faLifecycle;
            }
        }
        // Reached when no fragment is held or it returned no lifecycle, which builds the local
        // LifecycleHolder on first use.
        Lifecycle localLifecycle = ((LifecycleHolder) this.lifecycleHolder.getValue()).getLifecycle();
        return localLifecycle;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        ViewModelStore value;
        Fragment fragment = getFragment();
        // The fragment's store is used only while the fragment is attached to a FragmentManager. A
        // held but detached fragment falls through to the local store.
        if (fragment != null && fragment.getFragmentManager() != null) {
            Fragment frag = getFragment();
            // getFragment is called again here, and the weak reference may have cleared in
            // between, so a null here leads to the exception below.
            if (frag == null || (value = frag.getViewModelStore()) == null) {
                value = null;
            }
        } else {
            value = (ViewModelStore) this.viewModelStoreHolder.getValue();
        }
        if (value != null) {
            ViewModelStore viewModelStore = value;
            return viewModelStore;
        }
        String strValueOf = String.valueOf("Required value was null.");
        throw new IllegalArgumentException(strValueOf.toString());
    }

    public final SceneHost getSceneHost() {
        WeakReference<SceneHost> weakReference = this.fragmentRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public final Fragment getFragment() {
        SceneHost it;
        WeakReference<SceneHost> weakReference = this.fragmentRef;
        if (weakReference == null || (it = weakReference.get()) == null) {
            return null;
        }
        // The cast assumes every SceneHost kept here is a Fragment. Any other implementation
        // throws ClassCastException.
        return (Fragment) it;
    }
}
