/*
 * Result listener that, on a true result, shows the mix studio results through the fragment's
 * results view model using its child fragment manager.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseFragment;

public final class MixStudioResultCallback<O> implements ResultListener8 {
    public final MixStudioBaseFragment fragment;

    public MixStudioResultCallback(MixStudioBaseFragment mixStudioBaseFragment) {
        this.fragment = mixStudioBaseFragment;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a non-null Boolean, and false does nothing.
        if ((Boolean) result) {
            Context context = fragment.getContext();
            // A null context, as for a fragment that is not attached, skips showing results.
            if (context != null) {
                fragment.getResultsViewModel().showResults(context, fragment.getChildFragmentManager());
            }
        }
    }
}
