/*
 * Marker interface without methods, implemented by IdleTaskKey and RunningTaskKey.
 */
package app.ui;

public interface TaskKey {
}
