/*
 * Empty VelocityEstimator that FlingTracker2 always uses as its estimator.
 */
package app.ui;

public final class DefaultVelocityEstimator implements VelocityEstimator {
}
