/*
 * Mutable downgrade settings that DowngradeListener2 writes and LikeAnimationView and its
 * particles read; the defaults mean no downgrade.
 */
package app.ui;

public final class DowngradeState {
    public boolean enabled = false;
    public boolean removeBottomAnimator = false;
    public int frameInterval = 1;
    public float fixedAlphaRatio = -1.0F;
    public boolean removeBottomAlpha = false;
}
