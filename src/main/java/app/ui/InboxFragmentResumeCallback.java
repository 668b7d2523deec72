/*
 * Fragment lifecycle callback bound to one InboxShellFragment. It reacts to the first resume of
 * any fragment, whichever fragment it is, and ignores the f argument.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.inbox.InboxShellFragment;

/** Unregisters itself on the first child fragment resume and notifies the inbox fragment. */
public final class InboxFragmentResumeCallback extends FragmentLifecycleCallbacks2 {
    public final InboxShellFragment fragment;

    public InboxFragmentResumeCallback(InboxShellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResumed(FragmentManager fm, Fragment f) {
        // Unregisters before notifying, so a resume triggered during onChildFragmentResumed cannot
        // call back into this object again.
        this.fragment.getChildFragmentManager().unregisterFragmentLifecycleCallbacks(this);
        this.fragment.onChildFragmentResumed();
    }
}
