/*
 * Immutable value of five int sizes, grouped by how many lines a name takes: a max and min for one
 * line, a max and min for two lines, and one size for three or more. Equality and hashing cover
 * all five fields, so two instances built from the same numbers act as the same key. toString
 * lists each field by name.
 */
package app.ui;

public final class PoiDetailNameLineSize {

    public final int singleLineMaxSize;

    public final int singleLineMinSize;

    public final int twoLineMaxSize;

    public final int twoLineMinSize;

    public final int threeOrMoreLineSize;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiDetailNameLineSize)) {
            return false;
        }
        PoiDetailNameLineSize poiDetailNameLineSize = (PoiDetailNameLineSize) obj;
        // Fields are compared in declaration order. The first mismatch returns false, so the
        // result is true only when all five ints match.
        if (this.singleLineMaxSize == poiDetailNameLineSize.singleLineMaxSize) {
            if (this.singleLineMinSize == poiDetailNameLineSize.singleLineMinSize) {
                if (this.twoLineMaxSize == poiDetailNameLineSize.twoLineMaxSize) {
                    if (this.twoLineMinSize == poiDetailNameLineSize.twoLineMinSize) {
                        if (this.threeOrMoreLineSize == poiDetailNameLineSize.threeOrMoreLineSize) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over the five fields in declaration order, consistent with
        // equals. For example, 28, 24, 24, 16, 16 gives ((((28*31+24)*31+24)*31+16)*31+16) =
        // 26597148.
        return (((((((this.singleLineMaxSize * 31) + this.singleLineMinSize) * 31) + this.twoLineMaxSize) * 31) + this.twoLineMinSize) * 31) + this.threeOrMoreLineSize;
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderUtils.obtain and is passed back through release,
        // whose return value is the returned text, for example
        // "PoiDetailNameLineSize(singleLineMaxSize=28, ...)".
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("PoiDetailNameLineSize(singleLineMaxSize=").append(this.singleLineMaxSize).append(", singleLineMinSize=").append(this.singleLineMinSize).append(", twoLineMaxSize=").append(this.twoLineMaxSize).append(", twoLineMinSize=").append(this.twoLineMinSize).append(", threeOrMoreLineSize=").append(this.threeOrMoreLineSize).append(')'));
    }

    public PoiDetailNameLineSize(int singleLineMaxSize, int singleLineMinSize, int twoLineMaxSize, int twoLineMinSize, int threeOrMoreLineSize) {
        this.singleLineMaxSize = singleLineMaxSize;
        this.singleLineMinSize = singleLineMinSize;
        this.twoLineMaxSize = twoLineMaxSize;
        this.twoLineMinSize = twoLineMinSize;
        this.threeOrMoreLineSize = threeOrMoreLineSize;
    }
}
