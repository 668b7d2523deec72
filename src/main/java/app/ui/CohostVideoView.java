/*
 * Per-slot view of one co-host video window. It exposes the render state, surface, container and
 * several rectangles. It also gives the slot index, user and link ids, audio, video, mute and
 * speaking flags, z-order and corner radius. setVisible is the only method that changes anything,
 * and it returns a boolean.
 */
package app.ui;

import android.graphics.Rect;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public interface CohostVideoView {

    LinkRenderState getRenderState();

    SurfaceView getSurfaceView();

    Rect getContentRect();

    FrameLayout getContainer();

    Rect getBorderRect();

    Rect getPreviewRect();

    int getSlotIndex();

    String getUserId();

    @LinkIdDef
    long getLinkId();

    boolean isLocalUser();

    boolean isAudioEnabled();

    boolean isMuted();

    int getPosition();

    boolean isVideoEnabled();

    boolean setVisible(boolean visible);

    boolean isSpeaking();

    int getZOrder();

    /**
     * Width depends on whether the slot is shown highlighted.
     */
    int getSlotWidth(boolean isHighlight);

    int getCornerRadius();

    Rect getVideoRect();

    Rect getStreamRect();

}
