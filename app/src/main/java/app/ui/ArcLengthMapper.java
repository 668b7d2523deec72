/*
 * Maps a progress value in the range rangeStart..rangeEnd to an angle on a quarter ellipse, so
 * that equal progress steps cover roughly equal arc length. The constructor samples the curve at
 * each whole degree into the shared static quarterArcSamples and normalizes the running lengths.
 * It then inverts them into a 101-entry lookupTable of angle fractions. updateAngle reads that
 * table and stores sinValue and cosValue. Mode 3 and near-horizontal or near-vertical segments
 * skip the table and record only straight-line rates.
 */
package app.ui;

import java.util.Arrays;

public final class ArcLengthMapper {
    public final double originX;
    public final double originY;
    public final boolean reversed;
    /**
     * Set for mode 3, or when either axis change is under 0.001. In that case lookupTable stays
     * null and originX/originY hold rates per unit of range rather than a corner.
     */
    public boolean isLinear;
    public final double rangeStart;
    public final double rangeEnd;
    /**
     * Equal range ends make this 1/0.0, which is Infinity.
     */
    public final double inverseRange;

    public double startX;
    public double endX;
    public double startY;
    public double endY;
    public double deltaX;
    public double deltaY;
    public double totalLength;
    public final double scaledLength;
    public double sinValue;
    public double cosValue;

    /**
     * Static, so every non-linear construction overwrites it. Index i holds the arc length covered
     * up to i degrees, scaled to 0..1 once the second loop has run.
     */
    public static final double[] quarterArcSamples = new double[91];
    public double[] lookupTable;

    public ArcLengthMapper(int mode, double rangeStart, double rangeEnd, double startX, double startY, double endX, double endY) {
        this.reversed = 1 == mode;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.inverseRange = 1 / (rangeEnd - rangeStart);
        
        if (3 == mode) {
            this.isLinear = true;
        }
        
        double dx = endX - startX;
        double dy = endY - startY;

        // Режим 3 и почти вырожденные отрезки интерполируются линейно
        if (
            this.isLinear ||
            Math.abs(dx) < 0.001 ||
            Math.abs(dy) < 0.001
        ) {
            this.isLinear = true;
            this.startX = startX;
            this.endX = endX;
            this.startY = startY;
            this.endY = endY;
            this.totalLength = Math.hypot(dy, dx);
            this.scaledLength = this.totalLength * this.inverseRange;
            // Change per unit of range: for example, dx 50 over a range of 100 gives originX 0.5.
            this.originX = (endX - startX) / (rangeEnd - rangeStart);
            this.originY = (endY - startY) / (rangeEnd - rangeStart);
            return;
        }
        
        lookupTable = new double[101];
        // When not reversed, the corner is (startX, endY), and originX + deltaX*sin, originY +
        // deltaY*cos runs from (startX, startY) at 0 degrees to (endX, endY) at 90. When reversed,
        // the corner is (endX, startY), and the reversed progress normalization still puts
        // rangeStart at the start point.
        deltaX = dx * (this.reversed ? -1 : 1);
        deltaY = dy * (this.reversed ? 1 : -1);
        originX = this.reversed ? endX : startX;
        originY = this.reversed ? startY : endY;
        
        double prevX = 0;
        double prevY = 0;
        double offsetY = startY - endY;
        double length = 0;
        
        int i = 0;
        while (i < quarterArcSamples.length) {
            // Equals i degrees, so i from 0 to 90 covers the quarter turn.
            final double angle = 90.0 * i / 90;
            final double rad = Math.toRadians(angle);
            final double sinVal = Math.sin(rad);
            final double cosVal = Math.cos(rad);
            final double curX = dx * sinVal;
            final double curY = offsetY * cosVal;
            // Adds the chord between neighbouring degree samples. Index 0 is never written, so it
            // stays 0.
            if (i > 0) {
                length += Math.hypot(curX - prevX, curY - prevY);
                quarterArcSamples[i] = length;
            }
            prevX = curX;
            prevY = curY;
            i++;
        }
        
        totalLength = length;
        
        i = 0;
        do {
            // Dividing by the total makes the samples rise from 0 to 1 in order, which the sorted
            // input for binarySearch requires.
            quarterArcSamples[i] /= length;
            i++;
        } while (i < quarterArcSamples.length);
        
        i = 0;
        while (i < lookupTable.length) {
            // Arc-length fraction 0, 0.01, ..., 1.
            final double target = (double) i / (lookupTable.length - 1);
            final int idx = Arrays.binarySearch(quarterArcSamples, target);
            if (idx >= 0) {
                lookupTable[i] = idx / 90;
            } else if (idx == -1) {
                lookupTable[i] = 0;
            } else {
                // On a miss, binarySearch returns -(insertion point)-1, so insertPos-2 and
                // insertPos-1 index the two samples that bracket target. Example on a circle:
                // target 0.01 lies between 0 and 1/90, which gives (0 + 0.9)/90 = 0.01.
                final int insertPos = -idx;
                final double t0 = insertPos - 2;
                final double loVal = quarterArcSamples[insertPos - 2];
                final double hiVal = quarterArcSamples[insertPos - 1];
                lookupTable[i] = (t0 + (target - loVal) / (hiVal - loVal)) / 90;
            }
            i++;
        }
        
        this.scaledLength = totalLength * inverseRange;
    }

    public final void updateAngle(double progress) {
        // A reversed mapper measures from rangeEnd. Example: range 0..200, progress 50, not
        // reversed, gives norm 0.25.
        double norm = (reversed ? rangeEnd - progress : (progress - rangeStart)) * this.inverseRange;
        boolean valid = true;
        if (norm <= 0) {
            valid = false;
            norm = 0;
        }

        if (norm >= 1) {
            norm = 1;
        } else if (valid) {
            // norm is below 1 here, so idx is at most 99 and idx+1 stays inside the 101 entries.
            // For norm 0.25, scaled is 25 and the result is lookupTable[25].
            double scaled = norm * (lookupTable.length - 1);
            int idx = (int) scaled;
            double loVal = lookupTable[idx];
            norm = loVal + (scaled - idx) * (lookupTable[idx + 1] - loVal);
        }

        // Fraction 0 gives sin 0 and cos 1, the start point. Fraction 1 gives sin 1 and cos 0, the
        // end point.
        double angle = norm * (Math.PI / 2);
        this.sinValue = Math.sin(angle);
        this.cosValue = Math.cos(angle);
    }
}
