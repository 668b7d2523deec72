/*
 * Interface with no members, used as the type of each MotionState's spec.
 */
package app.ui;

public interface MotionSpec {
}
