/*
 * Control surface for a game playback: start, pause, stop, release, sizing, fullscreen, chat
 * message feed and room id.
 */
package app.ui;

import java.util.List;

public interface GameScaleController {
    void start();
    void stop();
    long getDuration();
    void release();
    void resize(int width, int height);
    boolean toggleFullscreen(boolean enable);
    void pause();
    void setPublicScreens(List<? extends EmojiBitmapHolder<? extends ChatMessage2>> messages);
    long getRoomId();
}
