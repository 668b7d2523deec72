/*
 * Holds static lifecycle handlers, one per Lifecycle.Event from ON_CREATE to ON_DESTROY, generic
 * over any LifecycleTarget whose dependency is a LifecycleOwnerHost. Both lifecycle adapter
 * classes forward here. Every body is empty, so a received event has no effect, and behaviour
 * added here reaches both adapters at once.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public final class LifecycleEventHandlers2 {

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	public static <DEPEND extends LifecycleOwnerHost> void onCreate(LifecycleTarget<DEPEND> deps) {
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public static <DEPEND extends LifecycleOwnerHost> void onStart(LifecycleTarget<DEPEND> deps) {
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public static <DEPEND extends LifecycleOwnerHost> void onResume(LifecycleTarget<DEPEND> deps) {
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	public static <DEPEND extends LifecycleOwnerHost> void onPause(LifecycleTarget<DEPEND> deps) {
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public static <DEPEND extends LifecycleOwnerHost> void onStop(LifecycleTarget<DEPEND> deps) {
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public static <DEPEND extends LifecycleOwnerHost> void onDestroy(LifecycleTarget<DEPEND> deps) {
	}
}
