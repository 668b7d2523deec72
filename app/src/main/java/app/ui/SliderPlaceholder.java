/*
 * Empty final class with no fields or behaviour beyond construction.
 */
package app.ui;

public final class SliderPlaceholder {
    public SliderPlaceholder() {
    }
}
