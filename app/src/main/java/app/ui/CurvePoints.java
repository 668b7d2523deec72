/*
 * Concrete subclass with no behaviour of its own, so a point holder can be created from a list.
 */
package app.ui;

import java.util.List;

public final class CurvePoints extends CurvePointsBase {
    public CurvePoints(List<CurvePoint> curvePoints) {
        super(curvePoints);
    }
}
