/*
 * Progress value type whose equals, hashCode and toString use the constant 0.0 instead of a field,
 * so equality depends only on the object being an AIBeautyProgress.
 */
package app.ui;

/**
 * AI beauty enhancement progress update.
 */
public final class AIBeautyProgress extends TTBusinessUtils {

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AIBeautyProgress)) return false;
        return Double.compare(0.0, 0.0) == 0;
    }

    @Override
    public int hashCode() {
        return HashUtils.hashDouble(0.0);
    }

    @Override
    public String toString() {
        return "AIBeautyProgress(progress=" + 0.0 + ')';
    }
}
