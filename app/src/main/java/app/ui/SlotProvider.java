/*
 * Looks up the CarouselSlot for a page index.
 */
package app.ui;

public interface SlotProvider {
    CarouselSlot getSlot(int i);
}
