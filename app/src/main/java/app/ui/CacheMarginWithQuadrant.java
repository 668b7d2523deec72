/*
 * Immutable, serializable value holding a quadrant number with start and end margins. Equality,
 * hashing and the string form all use the three fields, so two instances with the same triple
 * compare equal and hash alike.
 */
package app.ui;

import java.io.Serializable;

public final class CacheMarginWithQuadrant implements Serializable {
    public final int marginEnd;
    public final int marginStart;
    public final int quadrant;

    public final int getMarginEnd() {
        return this.marginEnd;
    }

    public final int getMarginStart() {
        return this.marginStart;
    }

    public final int getQuadrant() {
        return this.quadrant;
    }

    public CacheMarginWithQuadrant(int quadrant, int marginStart, int marginEnd) {
        this.quadrant = quadrant;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    /**
     * Ignores this instance's fields; the result depends only on the arguments, which are taken in
     * constructor order: quadrant, start, end.
     */
    public final CacheMarginWithQuadrant copy(int i, int i2, int i3) {
        return new CacheMarginWithQuadrant(i, i2, i3);
    }

    /**
     * Compares quadrant, then start, then end; any other type, including null, is unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheMarginWithQuadrant)) {
            return false;
        }
        CacheMarginWithQuadrant cacheMarginWithQuadrant = (CacheMarginWithQuadrant) obj;
        if (this.quadrant != cacheMarginWithQuadrant.quadrant) {
            return false;
        }
        if (this.marginStart != cacheMarginWithQuadrant.marginStart) {
            return false;
        }
        return this.marginEnd == cacheMarginWithQuadrant.marginEnd;
    }

    public final int hashCode() {
        // Uses the usual multiply-by-31 chain; for quadrant 1, start 2, end 3 it gives
        // (1*31+2)*31+3 = 1026.
        return (((this.quadrant * 31) + this.marginStart) * 31) + this.marginEnd;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CacheMarginWithQuadrant(quadrant=");
        sb.append(this.quadrant);
        sb.append(", marginStart=");
        sb.append(this.marginStart);
        sb.append(", marginEnd=");
        sb.append(this.marginEnd);
        sb.append(')');
        return sb.toString();
    }
}
