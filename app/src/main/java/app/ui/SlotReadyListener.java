/*
 * Callback fired when a slot's components are ready for a page index.
 */
package app.ui;

public interface SlotReadyListener {
    void onComponentReady(CarouselSlot carouselSlot, int i);
}
