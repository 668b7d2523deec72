/*
 * Holds an immutable point as three final double coordinates x, y and z.
 */
package app.ui;

public final class Point3D2 {
    public final double x;
    public final double y;
    public final double z;

    public Point3D2(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
