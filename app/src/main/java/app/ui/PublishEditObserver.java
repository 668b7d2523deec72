/*
 * Component interface with one callback; PublishEditPresenter implements it to subscribe to music
 * change events.
 */
package app.ui;

public interface PublishEditObserver extends ComponentMarker {

    void observeLiveEvent();
}
