/*
 * A queued activity-for-result start, held in the compatibility fragment's LLILLJJLI set until the
 * fragment can take it. When run, it first takes itself out of the set. It then gives up silently
 * if the host activity is not alive or the owner's lifecycle is destroyed. Otherwise it passes the
 * intent, request code, options and result callback to the fragment's LIZLLL.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.scene.SceneActivityCompatibilityLayerFragment;

import java.util.HashSet;

public final class CompatIntentPending implements PendingCompatAction {
    public final SceneActivityCompatibilityLayerFragment fragment;
    public final Activity host;
    public final LifecycleOwner owner;
    public final Intent intent;
    public final int requestCode;
    public final Bundle options;
    public final CompatActivityResultListener callback;

    /**
     * The host arrives as a HostActivity but is stored as a plain Activity, because the later
     * availability check needs only that.
     */
    public CompatIntentPending(SceneActivityCompatibilityLayerFragment fragment, HostActivity host, LifecycleOwner owner, Intent intent, int requestCode, Bundle options, CompatActivityResultListener callback) {
        this.fragment = fragment;
        this.host = host;
        this.owner = owner;
        this.intent = intent;
        this.requestCode = requestCode;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public final void runPending() {
        ((HashSet) this.fragment.LLILLJJLI).remove(this);
        // Removal happens before this check, so a dropped start still leaves the pending set and
        // is not retried.
        if (SceneCompatHelper.isUnavailable(host, owner)) {
            return;
        }

        this.fragment.LIZLLL(this.owner, this.intent, this.requestCode, this.options, this.callback);
    }
}
