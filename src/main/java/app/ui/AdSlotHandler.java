/*
 * Handlers that test params and resolve a business model from them.
 */
package app.ui;

public abstract class AdSlotHandler {
    public abstract CRouterCustomBusinessModel resolveSlot(HandlerParams handlerParams);

    public abstract boolean isEnabled(HandlerParams handlerParams);
}
