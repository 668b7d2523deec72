/*
 * Two sizing modes; SurfaceConfig starts with FIXED.
 */
package app.ui;

public enum SizeMode {
    FIXED,
    AUTO;
}
