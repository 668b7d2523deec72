/*
 * Idle flag that IdleAwemePreloader reads to trigger a one-time preload.
 */
package app.ui;

public final class IdleState7 {
    public boolean idle;
}
