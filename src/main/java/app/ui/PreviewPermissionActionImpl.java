/*
 * Adapts a VideoVisibilityPresenter to VisibilityActionHost. It captures the presenter's video and
 * owning fragment once, at construction. That fragment is then served as the fragment, lifecycle
 * owner, view-model store owner and context source. Privacy option changes go back to the
 * presenter's updateVisibility, and view lifecycle observation is registered through
 * FragmentCallbackRegistrar against this host.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PreviewPermissionActionImpl implements VisibilityActionHost {

    public final Aweme aweme;

    public final Fragment fragment;

    public final VideoVisibilityPresenter presenter;

    public PreviewPermissionActionImpl(VideoVisibilityPresenter videoVisibilityPresenter) {
        this.presenter = videoVisibilityPresenter;
        Aweme aweme = this.presenter.getAweme();
        // An empty Aweme replaces a missing video, so getAweme never returns null. Later changes
        // to the presenter's video are not picked up.
        if (aweme == null) {
            aweme = new Aweme();
        }
        this.aweme = aweme;
        LifecycleOwner lifecycleOwner = this.presenter.buildContext.lifecycleOwner;
        Fragment fragment = null;
        // The lifecycle owner is used only when it is a Fragment. Otherwise a new, unattached
        // Fragment is created, whose context and FragmentManager are null, so getContext returns
        // null and observeViewLifecycle registers nothing.
        if (!(lifecycleOwner instanceof Fragment)) {
            lifecycleOwner = null;
        }
        Fragment fragment2 = (Fragment)lifecycleOwner;
        if (fragment2 != null) {
            fragment = fragment2;
        } else {
            fragment = new Fragment();
        }
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStoreOwner getViewModelStoreOwner() {
        return this.fragment;
    }

    @Override
    public final Aweme getAweme() {
        return this.aweme;
    }

    @Override
    public final Context getContext() {
        return this.fragment.getContext();
    }

    @Override
    public final Fragment getFragment() {
        return this.fragment;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this.fragment;
    }

    @Override
    public final void observeViewLifecycle(LifecycleAware2 lifecycleAware) {
        FragmentCallbackRegistrar.registerFragmentCallback(this, lifecycleAware);
    }

    @Override
    public final void setPrivacyOption(int i) {
        this.presenter.updateVisibility(i);
    }
}
