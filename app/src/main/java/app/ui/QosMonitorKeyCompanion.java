/*
 * Declares an empty final class; QosMonitorKey keeps one instance as its Companion.
 */
package app.ui;

public final class QosMonitorKeyCompanion {
}
