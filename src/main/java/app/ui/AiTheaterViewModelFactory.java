/*
 * Serves a scene under a fixed id, builds its popup dependencies from a host activity, and reports
 * whether that host's lifecycle has reached CREATED. createSceneDependencies and
 * isOwnerAtLeastCreated both read the static activityRef, which nothing in this class assigns.
 * While it is null, or its activity has been collected, they return null and false. Availability
 * depends only on FilterFlagGate.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.services.IMainSAFLifecycleKt;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class AiTheaterViewModelFactory implements SceneProvider2 {
    public final String sceneId = "my_profile_bottom_part_screen_scene";

    /**
     * Held weakly so this static field does not keep the activity alive; each call reads it fresh.
     */
    public static WeakReference<HostActivity> activityRef = null;
    public static volatile AiTheaterViewModelFactory instance;

    public AiTheaterViewModelFactory() {
    }

    @Override
    public String getSceneId() {
        return sceneId;
    }

    @Override
    public PopupContext createSceneDependencies() {
        Reference<?> ref = activityRef;
        if (ref != null) {
            LifecycleActivity lifecycleActivity = (LifecycleActivity) ref.get();
            if (lifecycleActivity != null) {
                // The activity and its main SAF lifecycle owner go into the PopupContext, with the
                // third argument left null.
                LifecycleOwner safLifecycle = IMainSAFLifecycleKt.requireMainSAFLifecycle(lifecycleActivity, null, false);
                return new PopupContext(lifecycleActivity, safLifecycle, null);
            }
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        return FilterFlagGate.isEnabled();
    }

    @Override
    public boolean isOwnerAtLeastCreated() {
        WeakReference<HostActivity> ref = activityRef;
        if (ref != null) {
            HostActivity activity = ref.get();
            if (activity != null) {
                Fragment fragment = null;
                // Hosts that embed a fragment are judged by that fragment's lifecycle.
                if (activity instanceof FragmentHostMarker && activity instanceof ViewHostMarker) {
                    SafFragment safFragment = FragmentOwnerLookup.lookup((FragmentOwnerHost) activity);
                    // Only an OwnerFragmentImpl counts; any other lookup result, or none, makes
                    // the owner count as not created.
                    fragment = safFragment instanceof OwnerFragmentImpl ? (Fragment) safFragment : null;
                    if (fragment == null) {
                        return false;
                    }
                }
                // Hosts without both markers fall back to the activity's own lifecycle.
                LifecycleOwner owner = fragment != null ? fragment : activity;
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle != null) {
                    Lifecycle.State state = lifecycle.getCurrentState();
                    // isAtLeast follows enum order, so CREATED, STARTED and RESUMED pass while
                    // INITIALIZED and DESTROYED fail.
                    return state != null && state.isAtLeast(Lifecycle.State.CREATED);
                }
                return false;
            }
        }
        return false;
    }

}
