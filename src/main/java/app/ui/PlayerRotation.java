/*
 * Four player rotations, each carrying its angle: 0, 90, 180 or 270 degrees.
 */
package app.ui;

public enum PlayerRotation {
    VeLivePlayerRotation0(0),
    VeLivePlayerRotation90(90),
    VeLivePlayerRotation180(180),
    VeLivePlayerRotation270(270);

    public final int degree;

    PlayerRotation(int degree) {
        this.degree = degree;
    }
}
