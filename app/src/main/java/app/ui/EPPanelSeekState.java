/*
 * Immutable pair of cursor progress and a seek-started flag, defaulting to -1.0f and false.
 */
package app.ui;

public final class EPPanelSeekState {
    public final float videoCursorProgress;
    public final boolean isSeekStarted;

    public EPPanelSeekState(float videoCursorProgress, boolean isSeekStarted) {
        this.videoCursorProgress = videoCursorProgress;
        this.isSeekStarted = isSeekStarted;
    }

    // Ignores its argument and applies the default values.
    public EPPanelSeekState(int mask) {
        this(-1.0f, false);
    }

    /**
     * Goes through the int constructor, whose argument is ignored, so the result equals new
     * EPPanelSeekState(-1.0f, false).
     */
    public EPPanelSeekState() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EPPanelSeekState)) return false;
        EPPanelSeekState o = (EPPanelSeekState) other;
        // Float.compare counts NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches the floatToIntBits hash below.
        if (Float.compare(this.videoCursorProgress, o.videoCursorProgress) != 0) return false;
        if (this.isSeekStarted != o.isSeekStarted) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The progress bits are multiplied by 31 before the flag's hash is added, and both sides
        // use the same float rule, so equal states always get equal hashes.
        return (Float.floatToIntBits(this.videoCursorProgress) * 31) + ViewUtils5.hashBoolean(this.isSeekStarted);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("EPPanelTrackState(");
        sb.append("videoCursorProgress=");
        sb.append(this.videoCursorProgress);
        sb.append(", isSeekStarted=");
        sb.append(this.isSeekStarted);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
