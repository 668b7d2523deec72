/*
 * Callbacks for video size changes and the link-mic lifecycle, plus release and an enabled check.
 */
package app.ui;

import android.view.View;

public interface PlayerEventListener2 {

    boolean onVideoSizeChanged(int width, int height, View canvasView);

    void onLinkMicLayoutChanged();

    void onLinkMicStart();

    void onLinkMicEnd();

    void release();

    boolean isEnabled();
}
