/*
 * Empty interface; GuardedProgressBar's setStatusView accepts one and discards it.
 */
package app.ui;

public interface StatusTarget {
}
