/*
 * Playback contract: bind to a lifecycle and a surface, then start, pause, seek and query.
 * Duration and position are boxed Integers, so they can be null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public interface DurationProvider2 {

    public void bind(LifecycleOwner lifecycleOwner, VideoSurface surface);
    public void onDestroy();
    public void start();
    public boolean isInitialized();

    public Integer getDurationMs();
    public Integer getCurrentPosition();

    public void seekTo(float position);

    public void pause();
}
