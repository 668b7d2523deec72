/*
 * Frame source contract: attach a FluencyTickListener, start or stop it, and report its rate and
 * level.
 */
package app.ui;

public interface FrameMonitor {
    void setListener(FluencyTickListener listener);
    void start();
    void stop();
    float getSampleRate();
    int getLevel();
}
