/*
 * Carries one mutable flag recording whether a room had issues.
 */
package app.ui;

public final class SpeedTestRoomState {
    public boolean hadIssues;
}
