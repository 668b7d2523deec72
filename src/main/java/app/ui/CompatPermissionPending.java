/*
 * A queued permission request, held in the compatibility fragment's LLILLJJLI set until it can
 * run. When run, it takes itself out of the set and drops the request if the host activity is not
 * alive or the owner is destroyed. Otherwise it forwards the permissions, request code and
 * callback to the fragment's LIZJ.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.scene.SceneActivityCompatibilityLayerFragment;

import java.util.HashSet;

public final class CompatPermissionPending implements PendingCompatAction {
    public final SceneActivityCompatibilityLayerFragment fragment;
    public final Activity host;
    public final LifecycleOwner owner;
    public final String[] permissions;
    public final int requestCode;
    public final CompatPermissionResultListener callback;

    public CompatPermissionPending(SceneActivityCompatibilityLayerFragment fragment, HostActivity host, LifecycleOwner owner, String[] permissions, int requestCode, CompatPermissionResultListener callback) {
        this.fragment = fragment;
        this.host = host;
        this.owner = owner;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public final void runPending() {
        ((HashSet) this.fragment.LLILLJJLI).remove(this);
        // Removal happens before this check, so a dropped request still leaves the pending set and
        // is never run twice.
        if (SceneCompatHelper.isUnavailable(host, owner)) {
            return;
        }

        this.fragment.LIZJ(this.owner, this.permissions, this.requestCode, this.callback);
    }
}
