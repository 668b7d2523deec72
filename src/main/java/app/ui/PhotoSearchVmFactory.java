/*
 * Looks up the shared PhotoSearchBaseVM from a fragment, a host activity, or both. The
 * two-argument form delegates to SafViewModelProviders, and the activity-only form uses the
 * activity's default provider. The fragment-only form scopes the model to the nearest SceneHost in
 * the fragment's chain when the activity runs in SAF mode, or else to the activity. It throws when
 * there is no activity to back either choice.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;

public final class PhotoSearchVmFactory {
    public static PhotoSearchBaseVM getViewModel(Fragment fragment, HostActivity hostActivity) {
        return (PhotoSearchBaseVM) SafViewModelProviders.getViewModelProviderForFragment(fragment, hostActivity).get(PhotoSearchBaseVM.class);
    }

    public static PhotoSearchBaseVM getViewModel(Fragment fragment) {
        // A fragment that is itself a SceneHost is used directly, without the SAF check.
        SceneHost sceneHost = fragment instanceof SceneHost ? (SceneHost) fragment : null;
        if (sceneHost == null) {
            Context context = fragment.getContext();
            Activity activityFromContext = context != null ? SAFExtensionKt.getActivityFromContext(context) : null;
            boolean z;
            // With SafConfig on, any SafActivity qualifies; otherwise the activity must also have
            // SAF enabled.
            if (SafConfig.isEnabled()) {
                z = activityFromContext instanceof SafActivity;
            } else {
                z = (activityFromContext instanceof SafActivity) && ((SafActivity) activityFromContext).getEnableSAF();
            }
            if (z) {
                // Walk up the parent chain looking for the hosting scene fragment.
                Fragment fragment2 = fragment;
                do {
                    if (fragment2 instanceof SceneHost) {
                        sceneHost = (SceneHost) fragment2;
                        break;
                    }
                    fragment2 = fragment2.getParentFragment();
                } while (fragment2 != null);
            }
        }
        // The activity is cast to HostActivity, so a fragment hosted by another activity type
        // throws ClassCastException.
        HostActivity hostActivity = (HostActivity) fragment.getActivity();
        // Both branches need an attached activity; with none, control falls through to the
        // exception below.
        if (sceneHost != null) {
            if (hostActivity != null) {
                // A null factory makes ViewModelProviders use its default factory.
                return (PhotoSearchBaseVM) ViewModelProviders.of((Fragment) sceneHost, (ViewModelProvider.Factory) null).get(PhotoSearchBaseVM.class);
            }
        } else if (hostActivity != null) {
            return (PhotoSearchBaseVM) ViewModelProviders.of(hostActivity, (ViewModelProvider.Factory) null).get(PhotoSearchBaseVM.class);
        }
        // The message reports the fallback settings for this lookup: activity fallback on,
        // new-store fallback off.
        String message = StringBuilderPool.buildString(StringBuilderPool.newBuilder().append("Cannot crate ViewModelProvider for ").append(fragment).append(": fallbackToActivity: ").append(true).append(", fallbackToNewStore: ").append(false).append('.'));
        message.toString();
        throw new IllegalStateException(message);
    }

    public static PhotoSearchBaseVM getViewModel(HostActivity hostActivity) {
        return (PhotoSearchBaseVM) ViewModelProviders.of(hostActivity).get(PhotoSearchBaseVM.class);
    }
}
