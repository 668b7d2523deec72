/*
 * Contract for a live icon's lifecycle and display, with start/stop, state, showing and hiding.
 */
package app.ui;

public interface LiveIconController {
    void start();

    void stop();

    void setState(int state);

    boolean isShowing();

    boolean isRunning();

    void hide();

    void show();

    void reset();
}
