/*
 * Contract for cards that report auto-play and accept scroll-driven progress.
 */
package app.ui;

public interface AutoPlayable {
    boolean isAutoPlay();

    void setProgress(float f);
}
