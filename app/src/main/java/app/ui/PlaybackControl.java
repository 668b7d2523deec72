/*
 * Contract with four no-argument commands: pause, resume, cancel and dismiss.
 */
package app.ui;

public interface PlaybackControl {
    void cancel();

    void dismiss();

    void pause();

    void resume();
}
