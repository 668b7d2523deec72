/*
 * Provider exposing a layout controller, controller handle and state holder, plus add and remove
 * for layout callbacks.
 */
package app.ui;

public interface InteractActionProvider {
    MultiGuestLinkLayoutController getAction();

    ControllerHandle getController();

    MaskElementCollector getStateHolder();

    void addListener(LinkMicLayoutCallback callbackListener);

    void removeListener(LinkMicLayoutCallback callbackListener);
}
