/*
 * Holds a weak reference to the attached BaseFragment until the fragment's view is destroyed.
 */
package app.ui;

import com.bytedance.ies.foundation.fragment.BaseFragment;

import java.lang.ref.WeakReference;

public abstract class FragmentRefHolder extends BaseLifecycleCallbacks {
    public WeakReference<BaseFragment> fragmentRef;

    @Override
    public final void onViewDestroyed() {
        fragmentRef = null;
    }

    @Override
    public final void onFragmentAttached(BaseFragment fragment) {
        // A null fragment leaves any earlier reference untouched.
        if (fragment != null) {
            fragmentRef = new WeakReference<>(fragment);
        }
    }
}
