/*
 * Interface for a host that accepts a FirstPaintListener through a single setter.
 */
package app.ui;

public interface PerfListenerHost {
    void setOnPerfListener(FirstPaintListener firstPaintListener);
}
