/*
 * Notified with a card and its position when an item is bound.
 */
package app.ui;

public interface ItemBindListener3 {
    void onItemBound(MixPageCard card, int position);
}
