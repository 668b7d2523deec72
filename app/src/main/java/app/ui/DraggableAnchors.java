/*
 * Maps values of type T to float positions and back, finds the nearest anchor in a chosen
 * direction, and reports the offset bounds.
 */
package app.ui;

public interface DraggableAnchors<T> {
    T anchorAt(float position);

    T closestAnchor(float position, boolean searchUpwards);

    boolean hasAnchorFor(T value);

    float maxOffset();

    float minOffset();

    float positionOf(T value);
}
