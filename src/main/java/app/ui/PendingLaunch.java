/*
 * Deferred action that starts an activity for a result through a
 * SceneActivityCompatibilityLayerFragment. When run it first takes itself out of the fragment's
 * LLILLJJLI set, then drops the launch if SceneCompatHelper judges the activity and lifecycle
 * owner invalid; otherwise it passes owner, intent, request code and callback to fragment.LJ.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.scene.SceneActivityCompatibilityLayerFragment;

import java.util.HashSet;

public final class PendingLaunch implements PendingAction2 {


	public final SceneActivityCompatibilityLayerFragment fragment;

	public final Activity activity;

	public final LifecycleOwner owner;

	public final Intent intent;

	public final int requestCode;

	public final ActivityResultListener6 callback;

	@Override
	public final void runPending() {
		((HashSet) fragment.LLILLJJLI).remove(this);
		if (SceneCompatHelper.isInvalid(activity, this.owner)) {
			return;
		}
		SceneActivityCompatibilityLayerFragment fragment = this.fragment;
		LifecycleOwner owner = this.owner;
		fragment.LJ(owner, intent, requestCode, callback);
	}

	public PendingLaunch(final SceneActivityCompatibilityLayerFragment fragment, final Activity activity,
				  final LifecycleOwner mOwner,
				  final Intent intent,
				  final LaunchResultHandler callback) {

		super();
		this.fragment = fragment;
		this.activity = activity;
		this.owner = mOwner;
		this.intent = intent;
		// Every launch uses request code 1001; the constructor takes no code of its own.
		this.requestCode = 1001;
		this.callback = callback;

	}
}
