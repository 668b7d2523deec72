/*
 * Contract for a player that attaches to a container, takes a data source, and can play, resume,
 * stop and release.
 */
package app.ui;

import android.widget.FrameLayout;

public interface PlayerController2 {
    void attachToContainer(FrameLayout container);

    void setDataSource(String dataSource);

    boolean isPlaying();

    void resume();

    void stop();

    void release();
}
