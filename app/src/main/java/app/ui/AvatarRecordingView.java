/*
 * Exposes show, hide and segment-stopped calls, plus live events that report dismissal and
 * visibility changes.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import kotlin.Unit;

public interface AvatarRecordingView extends ComponentMarker {
    LiveEvent<Unit> getDismissEvent();

    LiveEvent<Boolean> getVisibilityEvent();

    void hide();

    void onSegmentStopped();

    void show();
}
