/*
 * Empty final class; LivePreviewWatchHeartbeat's static initializer creates one instance.
 */
package app.ui;

public final class HeartbeatCompanion {
}
