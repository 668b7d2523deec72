package app.ui;

/**
 * Data class representing a speed range within a time period.
 */
public final class SpeedRange {
    public long startTime;
    public float minSpeed;
    public float maxSpeed;

    /**
     * Both speeds default to 1.0, and startTime defaults to 0.
     */
    public SpeedRange() {
        this.minSpeed = 1.0f;
        this.maxSpeed = 1.0f;
    }
}
