/*
 * Single-method interface that reports whether an implementing view is currently paused.
 */
package app.ui;

public interface PausableView {
    boolean isPaused();
}
