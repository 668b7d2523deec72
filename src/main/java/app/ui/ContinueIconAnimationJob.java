/*
 * Coroutine body that replaces the continue-icon animation task on a VideoIntroFragment, but only
 * while the scene can still show it. create copies the captured scene and animation path into a
 * fresh instance, invoke builds one and runs it with Unit, and invokeSuspend checks the scene's
 * state before swapping scene.boundListener and moving scene.dismissCallback to the new task. The
 * job works on the fragment's own fields, so the fragment and this job share that state.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import X._14jn;
import X._14qg;
import X._155I;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(
	f = "SimplifyPermissionFirstAuthorizationUIPanelSceneV2.kt",
	l = {},
	m = "invokeSuspend",
	c = "com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.SimplifyPermissionFirstAuthorizationUIPanelSceneV2$loadContinueIconAnimation$1$1"
)
public final class ContinueIconAnimationJob extends _0mlP implements Function2 {
	public final VideoIntroFragment scene;
	public final String animationPath;

	public ContinueIconAnimationJob(VideoIntroFragment scene, String animationPath, _03KS<? super ContinueIconAnimationJob> continuation) {
		super(2, (_03KS) continuation);
		this.scene = scene;
		this.animationPath = animationPath;
	}

	@Override
	public final _03KS<Unit> create(Object paramObject, _03KS<?> paramContinuation) {
		// Each start gets its own instance, so state from an earlier run is never reused.
		return (_03KS<Unit>) (_03KS) new ContinueIconAnimationJob(scene, animationPath, (_03KS) paramContinuation);
	}

	@Override
	public final Object invoke(Object paramObject1,
							   Object paramObject2) {
		return ((a) (Object) create(paramObject1, (_03KS) paramObject2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// This begin is matched by an end on both return paths, so the trace section is closed
		// whether or not the scene passes the checks.
		TraceLogger.begin("SimplifyPermissionFirstAuthorizationUIPanelSceneV2@c0c9.loadContinueIconAnimation$1$1");
		_07td.LJFF();
		_0GeD.LIZIZ(result);
		label6:
		{
			// Only reload the animation while the scene is attached, started and its activity is alive
			if (scene.mView != null) {
				Activity activity = scene.mActivity;
				if (activity == null || !activity.isDestroyed()) {
					if (scene.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
						activity = scene.mActivity;
						if (activity == null || !activity.isFinishing()) {
							break label6;
						}
					}
				}
			}

			TraceLogger.end("SimplifyPermissionFirstAuthorizationUIPanelSceneV2@c0c9.loadContinueIconAnimation$1$1");
			return Unit.INSTANCE;
		}

		// The old task gets dismissCallback through LJII before the field is overwritten, because
		// the reference to that task is lost afterwards.
		_14jn<_155I> task = scene.boundListener;
		if (task != null) {
			task.LJII(scene.dismissCallback);
		}

		// If this returns null, boundListener stays null and the callback is not attached.
		scene.boundListener = _14qg.LJII(animationPath, null);
		task = scene.boundListener;
		if (task != null) {
			task.LIZIZ(scene.dismissCallback);
		}

		Unit unit = Unit.INSTANCE;
		TraceLogger.end("SimplifyPermissionFirstAuthorizationUIPanelSceneV2@c0c9.loadContinueIconAnimation$1$1");
		return unit;
	}
}
