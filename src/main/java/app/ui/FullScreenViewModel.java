/*
 * Component contract that exposes observable full-screen state and a separate full-screen event
 * stream with no payload.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.bytedance.als.ui.state.LiveState;

import kotlin.Unit;

public interface FullScreenViewModel extends ComponentMarker {

    /** Observe full-screen state. */
    LiveState<Boolean> isFullScreen();

    LiveEvent<Unit> getFullScreenEvent();
}
