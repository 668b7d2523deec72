/*
 * Immutable holder of one video cursor progress value, which defaults to -1.0f when built with no
 * argument.
 */
package app.ui;

public final class EPPanelProgressState {
    public final float videoCursorProgress;

    public EPPanelProgressState(float videoCursorProgress) {
        this.videoCursorProgress = videoCursorProgress;
    }

    // Ignores its argument and applies the default value.
    public EPPanelProgressState(int mask) {
        this(-1.0f);
    }

    /**
     * Passes 0 to the int constructor, which discards it, so the result always has progress -1.0f.
     */
    public EPPanelProgressState() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EPPanelProgressState)) return false;
        EPPanelProgressState o = (EPPanelProgressState) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f;
        // floatToIntBits in hashCode follows the same rules, so the two stay consistent.
        return Float.compare(this.videoCursorProgress, o.videoCursorProgress) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.videoCursorProgress);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("EPPanelTrackState(");
        sb.append("videoCursorProgress=");
        sb.append(this.videoCursorProgress);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
