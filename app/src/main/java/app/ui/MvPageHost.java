package app.ui;

import android.widget.FrameLayout;

/**
 * MV 页面宿主（Activity 或 Scene）提供的容器。
 */
public interface MvPageHost {
    FrameLayout getContentContainer();
    /**
     * A second container, distinct from the content container of the same host.
     */
    FrameLayout getOverlayContainer();
}
