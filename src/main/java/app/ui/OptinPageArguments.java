/*
 * Builds the fragment for the opt-in page. The host's root fragment class for type 8 is created by
 * reflection and given a Bundle that holds a copy of the page parameters under "params".
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;
import com.bytedance.android.livesdkapi.host.IHostAction;

public final class OptinPageArguments {
    public static final int DEFAULT_TYPE = 0;

    public static Bundle createArguments(PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams) {
        Bundle bundle = new Bundle();
        // The copy keeps the anchor ids, entrance, track context and extra, but sets the fourth
        // field to 0L instead of the caller's value.
        ViewUtils.putArgument(bundle, "params", new PcsServicePlusOptinPageParams(pcsServicePlusOptinPageParams.getAnchorId(), pcsServicePlusOptinPageParams.getSecAnchorId(), pcsServicePlusOptinPageParams.getShowEntrance(), 0L, pcsServicePlusOptinPageParams.getPcsTrackContext(), pcsServicePlusOptinPageParams.getExtra()));
        return bundle;
    }

    public static Fragment createFragment(PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams) {
        // A null class means the host offers no fragment of this type, so no page is built.
        Class<?> hostRootFragment = ServiceLocator.getService(IHostAction.class).getHostRootFragment(8);
        if (hostRootFragment == null) {
            return null;
        }
        Fragment fragment = null;
        try {
            // A missing or inaccessible no-argument constructor, a constructor that throws, or an
            // instance that isn't a Fragment all give null instead of an exception.
            Object newInstance = hostRootFragment.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            if (newInstance instanceof Fragment) {
                fragment = (Fragment) newInstance;
            }
            if (fragment == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        fragment.setArguments(createArguments(pcsServicePlusOptinPageParams));
        return fragment;
    }
}
