/*
 * Routes the six lifecycle events of a CreativeSceneHost, from ON_CREATE to ON_DESTROY, to the
 * same-named static handlers in LifecycleEventHandlers2. Those handlers all have empty bodies, so
 * the host's events have no effect here; behaviour added there applies to both adapters.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public final class CreativeSceneHostLifecycleAdapter {

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	public static void onCreate(CreativeSceneHost deps) {
		LifecycleEventHandlers2.onCreate(deps);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public static void onStart(CreativeSceneHost deps) {
		LifecycleEventHandlers2.onStart(deps);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public static void onResume(CreativeSceneHost deps) {
		LifecycleEventHandlers2.onResume(deps);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	public static void onPause(CreativeSceneHost deps) {
		LifecycleEventHandlers2.onPause(deps);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public static void onStop(CreativeSceneHost deps) {
		LifecycleEventHandlers2.onStop(deps);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public static void onDestroy(CreativeSceneHost deps) {
		LifecycleEventHandlers2.onDestroy(deps);
	}
}
