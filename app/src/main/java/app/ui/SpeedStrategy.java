/*
 * Empty abstract base class extended by AverageSpeedStrategy and PhotoSpeedStrategy.
 */
package app.ui;

public abstract class SpeedStrategy {}
