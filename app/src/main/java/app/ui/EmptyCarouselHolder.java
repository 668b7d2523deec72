/*
 * Empty holder class with no state and a constructor taking nothing.
 */
package app.ui;

public final class EmptyCarouselHolder {
    public EmptyCarouselHolder() {
    }
}
