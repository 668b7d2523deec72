/*
 * Callback interface for an offset change, reported as two float values.
 */
package app.ui;

public interface OffsetListener3 {
    void onOffsetChanged(float f, float f2);
}
