package app.ui;

import android.widget.FrameLayout;

/**
 * Provides the container for the play view.
 */
public interface PlayViewContainerProvider2 {

    /**
     * A FrameLayout, so added children stack over one another.
     */
    FrameLayout getPlayViewContainer();
}
