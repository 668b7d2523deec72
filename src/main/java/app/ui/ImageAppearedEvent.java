/*
 * Slide position event that carries the index of an image that appeared.
 */
package app.ui;

public final class ImageAppearedEvent implements SlidePositionEvent {
    public final int index;

    public ImageAppearedEvent(int i) {
        this.index = i;
    }
}
