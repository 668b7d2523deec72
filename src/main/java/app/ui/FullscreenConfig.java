/*
 * AnchorParams variant holding an initial visible ratio that the only constructor fixes at 0.73f,
 * so all instances compare equal and share one hash.
 */
package app.ui;

public final class FullscreenConfig implements AnchorParams {
    public final float initialVisibleRatio;

    public FullscreenConfig() {
        initialVisibleRatio = 0.73f;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FullscreenConfig)) return false;
        FullscreenConfig other = (FullscreenConfig) o;
        // Float.compare here keeps equals consistent with the floatToIntBits value used in
        // hashCode.
        return Float.compare(this.initialVisibleRatio, other.initialVisibleRatio) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.initialVisibleRatio) + 0;
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Fullscreen(initialVisibleRatio=");
        sb.append(this.initialVisibleRatio);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
