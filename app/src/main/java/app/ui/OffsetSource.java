/*
 * Applies a drag delta and returns a float, which AnchoredFlingAdapter returns as the distance
 * actually moved.
 */
package app.ui;

public interface OffsetSource {
    float drag(float delta);
}
