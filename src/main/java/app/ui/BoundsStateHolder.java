/*
 * Mutable holder for four rectangles: the image's bounds in its parent and in the window, its
 * original bounds in the parent, and the container's bounds. Every field starts at FloatRect2.ZERO
 * and is reassigned by callers, and toString prints all four.
 */
package app.ui;

public final class BoundsStateHolder {
    public FloatRect2 imageBoundsInParent;
    public FloatRect2 originalImageBoundsInParent;
    public FloatRect2 imageBoundsInWindow;
    public FloatRect2 containerBounds;

    public BoundsStateHolder() {
        this(0);
    }

    public BoundsStateHolder(int i) {
        // Starting from ZERO rather than null lets readers such as GestureEndCallback use the
        // rectangles before any caller has assigned real bounds.
        this.imageBoundsInParent = FloatRect2.ZERO;
        this.originalImageBoundsInParent = FloatRect2.ZERO;
        this.imageBoundsInWindow = FloatRect2.ZERO;
        this.containerBounds = FloatRect2.ZERO;
        AlbumPreviewKt.albumPreviewConfig.log("BoundsStateHolder init");
    }

    @Override
    public final String toString() {
        StringBuilder sbAppend = StringBuilderUtils.newBuilder().append("BoundsStateHolder(imageBoundsInParent=").append(this.imageBoundsInParent).append(", originalImageBoundsInParent=").append(this.originalImageBoundsInParent).append(", imageBoundsInWindow=").append(this.imageBoundsInWindow).append(", containerBounds=").append(this.containerBounds);
        sbAppend.append(')');
        return StringBuilderUtils.finish(sbAppend);
    }
}
