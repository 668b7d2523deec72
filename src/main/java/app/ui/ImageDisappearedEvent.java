/*
 * Slide position event that carries the index of an image that disappeared.
 */
package app.ui;

public final class ImageDisappearedEvent implements SlidePositionEvent {
    public final int index;

    public ImageDisappearedEvent(int i) {
        this.index = i;
    }
}
