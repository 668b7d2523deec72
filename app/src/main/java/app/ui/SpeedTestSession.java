/*
 * Empty interface; the coroutine steps cast sessions to SpeedTestRecorder to reach startTimes.
 */
package app.ui;

public interface SpeedTestSession {
}
