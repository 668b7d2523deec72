/*
 * Fragment lifecycle listener that forwards each view-created event, with its view and saved-state
 * bundle, and each view-destroyed event to one LifecycleAware2. It does not check which fragment
 * raised the event, so every fragment of the registering manager triggers it.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentViewCallback extends FragmentLifecycleCallbacks2 {

    public final LifecycleAware2 callback;

    public FragmentViewCallback(LifecycleAware2 lifecycleAware) {
        this.callback = lifecycleAware;
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view, Bundle bundle) {
        // The base class handles the event before it is forwarded.
        super.onFragmentViewCreated(fragmentManager, fragment, view, bundle);
        this.callback.onViewCreated(view, bundle);
    }

    @Override
    public final void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        super.onFragmentViewDestroyed(fragmentManager, fragment);
        this.callback.onViewDestroyed();
    }
}
