/*
 * Passes each loaded bitmap to a BypassExitTask launched in the scene's own scope, with the
 * timestamp and end callback captured at construction. It can also start a second job that gives
 * the same bitmap to StoryBypassExitSaver on the main dispatcher.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BypassExitCallback implements BitmapLoadListener2 {
    public final StoryShootPreviewScene component;
    public final long timestamp;
    public final Function0<Unit> onEnd;

    public BypassExitCallback(StoryShootPreviewScene storyGestureTransitionComponent, long timestamp, Function0<Unit> function0) {
        this.component = storyGestureTransitionComponent;
        this.timestamp = timestamp;
        this.onEnd = function0;
    }

    @Override
    public final void onLoaded(int n, Bitmap bitmap) {
        StoryShootPreviewScene storyGestureTransitionComponent = component;
        // This launch happens for every n; the saver below runs only when n is 0, so n = 1 yields
        // just this one job.
        CoroutineLauncher6.launch(storyGestureTransitionComponent.scope, null, null, new BypassExitTask(bitmap, storyGestureTransitionComponent, timestamp, onEnd, null), 3);
        if (n != 0) {
            return;
        }
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.mainDispatcher, null, new StoryBypassExitSaver(bitmap, component, null), 2);
    }
}
