/*
 * Immutable sample of two frame rates, render and push, over a span from fromTs to toTs, with
 * value equality and a readable toString.
 */
package app.ui;

public final class Record2 {
    public final long fromTs;
    public final double pushFps;
    public final double renderFps;
    public final long toTs;

    /**
     * Arguments are renderFps, pushFps, fromTs, toTs; nothing checks that fromTs is not after toTs
     * or that the rates are non-negative.
     */
    public Record2(double renderFps, double pushFps, long fromTs, long toTs) {
        this.renderFps = renderFps;
        this.pushFps = pushFps;
        this.fromTs = fromTs;
        this.toTs = toTs;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Record2)) {
            return false;
        }
        Record2 that = (Record2) other;
        // The doubles use Double.compare, so NaN equals NaN and 0.0 differs from -0.0, while the
        // timestamps use plain ==.
        return Double.compare(this.renderFps, that.renderFps) == 0 && Double.compare(this.pushFps, that.pushFps) == 0 && this.fromTs == that.fromTs && this.toTs == that.toTs;
    }

    public final int hashCode() {
        return ((((((ViewUtils5.hashDouble(this.renderFps) * 31) + ViewUtils5.hashDouble(this.pushFps)) * 31) + ViewUtils5.hashLong(this.fromTs)) * 31) + ViewUtils5.hashLong(this.toTs));
    }

    public final String toString() {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        // Output is labelled Record, for example Record(renderFps=30.0, pushFps=29.5, fromTs=1000,
        // toTs=2000).
        stringBuilderNewBuilder.append("Record(renderFps=");
        stringBuilderNewBuilder.append(this.renderFps);
        stringBuilderNewBuilder.append(", pushFps=");
        stringBuilderNewBuilder.append(this.pushFps);
        stringBuilderNewBuilder.append(", fromTs=");
        stringBuilderNewBuilder.append(this.fromTs);
        stringBuilderNewBuilder.append(", toTs=");
        stringBuilderNewBuilder.append(this.toTs);
        stringBuilderNewBuilder.append(')');
        return StringBuilderUtils.build(stringBuilderNewBuilder);
    }
}
