/*
 * Contract for a frame-performance monitor: start and stop control, an attached window, frame, FPS
 * and JSON listeners, and a reported frame rate.
 */
package app.ui;

import android.view.Window;

public interface PerformanceMonitor5 {
    int getFrameRate();

    void addFrameListener(FrameListener frameListener);

    void addFpsListener(FpsListener fpsListener);

    void attachWindow(Window window);

    void addJsonListener(JsonListener jsonListener);

    void start();

    void stop();
}
