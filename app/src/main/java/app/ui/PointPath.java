/*
 * Keeps a growing list of 3D points and, separately, a current point.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class PointPath {
    public Point3D current;
    public final List<Point3D> points = new ArrayList<>();
}
