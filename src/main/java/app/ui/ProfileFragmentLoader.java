/*
 * Callback that starts loading for a profile list fragment by launching a coroutine in that
 * fragment's lifecycle scope.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.tab.profiletab.ProfileBaseAwemeListFragment;

public final class ProfileFragmentLoader implements VoidCallback {
    public final ProfileBaseAwemeListFragment fragment;

    public ProfileFragmentLoader(ProfileBaseAwemeListFragment profileBaseAwemeListFragment) {
        this.fragment = profileBaseAwemeListFragment;
    }

    @Override
    public final void execute() {
        ProfileBaseAwemeListFragment profileBaseAwemeListFragment = this.fragment;
        // The check does not set loaded itself, so repeated calls while it is still false each
        // launch a coroutine; the lifecycle scope cancels it when the fragment is destroyed.
        if (!profileBaseAwemeListFragment.loaded) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(profileBaseAwemeListFragment), null, null, new ProfileFooterListenerCoroutine(this.fragment, null), 3);
        }
    }
}
