/*
 * Holds the evenly spaced output values read by the lookup interpolator; null until assigned.
 */
package app.ui;

public abstract class SampleTableBase {
    public float[] samples;
}
