/*
 * Mutable holder of animation downgrade flags; its defaults keep downgrade off, interval 1 and
 * alpha ratio -1.
 */
package app.ui;

public final class DowngradeConfig3 {
    public boolean enabled = false;
    public boolean removeBottomAnimator = false;
    public int frameInterval = 1;
    public float fixedAlphaRatio = -1.0F;
    public boolean removeBottomAlpha = false;
}
