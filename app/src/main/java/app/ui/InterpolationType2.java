/*
 * Names two interpolation kinds, exponential and linear, as enum constants.
 */
package app.ui;

public enum InterpolationType2 {
    EXPONENTIAL,
    LINEAR
}
