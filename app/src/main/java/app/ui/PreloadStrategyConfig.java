/*
 * Mutable holder with defaults memoryLimit -1.0 and deviceScoreLimit 7.0.
 */
package app.ui;

public final class PreloadStrategyConfig {
    public float memoryLimit = -1.0f;
    public float deviceScoreLimit = 7.0f;
}
