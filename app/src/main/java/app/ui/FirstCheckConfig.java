/*
 * Immutable value holding grid size, delay, threshold count and per-channel L*a*b* tolerances for
 * the blank check. isWithinTolerance tests one L*a*b* color against the deltas; equals, hashCode
 * and toString all cover the same seven fields, so two configs with equal fields are
 * interchangeable as map keys.
 */
package app.ui;

public final class FirstCheckConfig {
    public final int delaySeconds;
    public final int deltaA;
    public final int deltaB;
    public final int deltaL;
    public final int thresholdCount;
    public final int validColumn;
    public final int validRow;

    /**
     * Parameter order differs from the field declarations: delaySeconds, validRow, validColumn,
     * thresholdCount, deltaA, deltaB, deltaL; callers must follow this order.
     */
    public FirstCheckConfig(int delaySeconds, int validRow, int validColumn, int thresholdCount, int deltaA, int deltaB, int deltaL) {
        this.delaySeconds = delaySeconds;
        this.validRow = validRow;
        this.validColumn = validColumn;
        this.thresholdCount = thresholdCount;
        this.deltaA = deltaA;
        this.deltaB = deltaB;
        this.deltaL = deltaL;
    }

    // True when lightness is near either end of the scale and a/b stay near neutral.
    public final boolean isWithinTolerance(double l, double a, double b) {
        int lightnessDelta;
        int bDelta;
        lightnessDelta = this.deltaL;
        // Only lightness inside the open band (deltaL, 100-deltaL) is rejected; with deltaL 10, L
        // 50 returns false while L 5, 10 or 95 goes on to the a/b check.
        if (l > lightnessDelta && l < 100 - lightnessDelta) {
            return false;
        }
        int aDelta = this.deltaA;
        // Both a and b must lie in the inclusive range [-delta, delta]; with deltaA 3, a of 3
        // passes and 3.1 fails. bDelta is assigned inside the condition.
        if (a >= (-aDelta) && a <= aDelta && b >= (-(bDelta = this.deltaB)) && b <= bDelta) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstCheckConfig)) {
            return false;
        }
        FirstCheckConfig firstCheckConfig = (FirstCheckConfig) obj;
        if (this.delaySeconds != firstCheckConfig.delaySeconds) {
            return false;
        }
        if (this.validRow != firstCheckConfig.validRow) {
            return false;
        }
        if (this.validColumn != firstCheckConfig.validColumn) {
            return false;
        }
        if (this.thresholdCount != firstCheckConfig.thresholdCount) {
            return false;
        }
        if (this.deltaA != firstCheckConfig.deltaA) {
            return false;
        }
        if (this.deltaB != firstCheckConfig.deltaB) {
            return false;
        }
        if (this.deltaL != firstCheckConfig.deltaL) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in equals order; int overflow simply wraps.
        return (((((this.delaySeconds * 31 + this.validRow) * 31 + this.validColumn) * 31 + this.thresholdCount) * 31 + this.deltaA) * 31 + this.deltaB) * 31 + this.deltaL;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FirstCheckConfig(delaySeconds=").append(this.delaySeconds).append(", validRow=").append(this.validRow).append(", validColumn=").append(this.validColumn).append(", thresholdCount=").append(this.thresholdCount).append(", deltaA=").append(this.deltaA).append(", deltaB=").append(this.deltaB).append(", deltaL=").append(this.deltaL).append(')'));
    }

    public static final int STABILITY = 0;
}
