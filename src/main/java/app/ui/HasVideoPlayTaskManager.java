package app.ui;

import com.ss.android.ugc.aweme.commercialize.video.IVideoPlayTaskManager;

/**
 * Exposes the video play task manager to commerce components.
 */
public interface HasVideoPlayTaskManager {
    IVideoPlayTaskManager getVideoPlayTaskManager();
}
