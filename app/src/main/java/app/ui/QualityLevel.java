/*
 * Two quality levels, high and low, with HIGH at ordinal zero.
 */
package app.ui;

public enum QualityLevel {
    HIGH, LOW;

    private QualityLevel() {}
}
