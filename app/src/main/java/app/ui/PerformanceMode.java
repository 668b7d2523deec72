package app.ui;

/**
 * Two performance settings, low power and high speed, with no data.
 */
public enum PerformanceMode {
    LOW_POWER,
    HIGH_SPEED
}
