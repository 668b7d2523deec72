/*
 * Lifecycle contract for a preload resource: pause, resume, stop and clear.
 */
package app.ui;

public interface PreloadResourceHolder {
    void clear();

    void pause();

    void resume();

    void stop();
}
