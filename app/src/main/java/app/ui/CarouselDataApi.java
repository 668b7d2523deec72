/*
 * Marker interface grouping carousel data access under the component marker type.
 */
package app.ui;

public interface CarouselDataApi extends ComponentMarker {
}
