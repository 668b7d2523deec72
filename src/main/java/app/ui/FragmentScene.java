/*
 * Popup scene for an activity that may have a host from getSafHost; the request targets that host
 * as a fragment when it has a context, otherwise the activity.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.SAFExtensionKt;

public final class FragmentScene implements PopupContext3 {
    public final HostActivity lifecycleOwner;

    public FragmentScene(HostActivity hostActivity) {
        this.lifecycleOwner = hostActivity;
    }

    @Override
    public boolean getShared() {
        // Reports shared as false, as PlainActivityScene and SafeFragmentScene also do.
        return false;
    }

    @Override
    public boolean isCreated() {
        // Creation follows the activity lifecycle even when the request targets a fragment.
        return this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    @Override
    public String getSceneId() {
        return SceneIdHelper.getSceneClassName(this);
    }

    @Override
    public PopupRequest getPopupRequest() {
        SceneHost5 safHost = SAFExtensionKt.getSafHost(this.lifecycleOwner);
        if (safHost != null) {
            // The host is cast to Fragment, so any other SceneHost5 implementation throws
            // ClassCastException.
            Fragment fragment = (Fragment) safHost;
            Context context = fragment.getContext();
            // A fragment without a context falls back to the activity for both arguments.
            if (context == null) {
                HostActivity hostActivity = this.lifecycleOwner;
                return new PopupRequest(hostActivity, hostActivity, null);
            }
            return new PopupRequest(context, fragment, null);
        }
        HostActivity hostActivity2 = this.lifecycleOwner;
        return new PopupRequest(hostActivity2, hostActivity2, null);
    }
}
