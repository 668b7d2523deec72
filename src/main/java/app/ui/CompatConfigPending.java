/*
 * A queued configuration-listener registration, kept in the compatibility fragment's LLILLJJLI set
 * until it is run. When run, it takes itself out of that set and drops the registration if the
 * activity is no longer alive or the owner is destroyed. Otherwise it registers the callback with
 * the fragment through LIZ.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.scene.SceneActivityCompatibilityLayerFragment;

import java.util.HashSet;

public final class CompatConfigPending implements PendingCompatAction {
    public final SceneActivityCompatibilityLayerFragment fragment;
    public final Activity activity;
    public final LifecycleOwner owner;
    public final CompatConfigurationListener callback;

    public CompatConfigPending(SceneActivityCompatibilityLayerFragment fragment, Activity activity, LifecycleOwner owner, ConfigurationListenerAdapter callback) {
        this.fragment = fragment;
        this.activity = activity;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void runPending() {
        ((HashSet) this.fragment.LLILLJJLI).remove(this);
        // Removal happens before this check, so a dropped action also leaves the set and is not
        // run a second time.
        if (SceneCompatHelper.isUnavailable(activity, owner)) {
            return;
        }

        this.fragment.LIZ(this.owner, this.callback);
    }
}
