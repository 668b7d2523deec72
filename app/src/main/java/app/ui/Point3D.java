/*
 * Holds a point whose x and y are fixed at construction and whose z can change later.
 */
package app.ui;

public final class Point3D {
    public final double x;
    public final double y;
    public double z;

    public Point3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
