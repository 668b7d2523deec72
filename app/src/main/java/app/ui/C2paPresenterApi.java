/*
 * Marker interface for C2PA presenters; C2paReadRecoverPresenter implements it.
 */
package app.ui;

public interface C2paPresenterApi extends ComponentMarker {}
