/*
 * Notified with the chosen carousel tab, its position and a pend flag.
 */
package app.ui;

public interface EffectSelectionListener extends ComponentMarker{
    void onEffectSelected(int position, CarouselTab tab, boolean pend);
}
