/*
 * Interface with three slide callbacks: one for an offset, one for a start signal and one for
 * progress.
 */
package app.ui;

public interface SheetSlideCallback5 {
    void onSlide(float offset);

    void onSlideStart();

    void onSlideProgress(float progress);
}
