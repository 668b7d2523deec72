/*
 * Contract for a link-mic view: layout and attach calls, a readiness check, pause and release, and
 * integer corner events.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface LinkMicViewController {
    void applyLayoutParams(FrameLayout.LayoutParams layoutParams);

    void attachTo(ViewGroup viewGroup, boolean z, boolean z2);

    boolean isReady();

    void pause();

    void release();

    void sendCornerEvent(int i);
}
