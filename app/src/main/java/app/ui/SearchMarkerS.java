package app.ui;

/**
 * Method-free interface that serves only as a type marker.
 */
public interface SearchMarkerS {
}
