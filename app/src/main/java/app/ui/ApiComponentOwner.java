package app.ui;

/**
 * A part of a page that hands out the API that the page's other parts call it through.
 */
public interface ApiComponentOwner {
    ComponentMarker getApiComponent();
}
