/*
 * Interface with four notifications: start, pause, end, and a seek that carries an int position.
 */
package app.ui;

public interface StateCallback3 {
    void onStart();

    void onPause();

    void onEnd();

    void onSeek(int position);
}
