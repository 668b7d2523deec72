/*
 * Callbacks for carousel readiness, hiding, scroll settling and item changes.
 */
package app.ui;

public interface CarouselPlaybackView extends ComponentMarker {
    void onCarouselReady();

    void onCarouselHidden();

    void onScrollSettled(boolean flag, long time);

    void onItemChanged();
}
