/*
 * Copies control points from a list into an array, plus an equally sized scratch array whose slots
 * start null and are filled on first use.
 */
package app.ui;

import java.util.List;

public abstract class CurvePointsBase {
    public final CurvePoint[] controlPoints;
    public final CurvePoint[] scratchPoints;

    public CurvePointsBase(List<CurvePoint> pointList) {
        this.controlPoints = new CurvePoint[pointList.size()];
        this.scratchPoints = new CurvePoint[pointList.size()];
        pointList.toArray(this.controlPoints);
    }
}
