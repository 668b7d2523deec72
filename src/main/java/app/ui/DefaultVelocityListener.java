/*
 * Empty VelocityListener that FlingTracker2 always uses as its listener.
 */
package app.ui;

public final class DefaultVelocityListener implements VelocityListener {
}
