/*
 * Helper for slot handlers: businessModelOf returns the params' model when it is a
 * CRouterCustomBusinessModel, otherwise a new one built from nulls and 127.
 */
package app.ui;

public abstract class AdSlotHandlerBase extends AdSlotHandler {
    public static CRouterCustomBusinessModel businessModelOf(HandlerParams handlerParams) {
        ToggleState11 toggleState11 = handlerParams.businessModel;
        CRouterCustomBusinessModel model = toggleState11 instanceof CRouterCustomBusinessModel ? (CRouterCustomBusinessModel) toggleState11 : null;
        return model == null ? new CRouterCustomBusinessModel(null, null, null, null, 127) : model;
    }
}
