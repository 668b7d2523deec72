/*
 * Two keys that SchedulerRegistry maps to an immediate or an idle-time inflate scheduler.
 */
package app.ui;

public enum SchedulerType2 {
    AT_ONCE,
    IDEL
}
